/* Stand-in for the VPN SDK's logger (also named logging.Logger, common.Logger, q3.h_2; a/b/c/d are its obfuscated names) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.logging;

import android.util.Log;

import java.io.File;

public class Logger {
    public static final Delegate delegate = new Delegate();
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(Throwable e, String format, Object... args) {
        Log.d(tag, text(format, args), e);
    }

    public void info(Throwable e, String format, Object... args) {
        Log.i(tag, text(format, args), e);
    }

    public void error(Throwable e, String format, Object... args) {
        Log.e(tag, text(format, args), e);
    }

    public void log(Throwable e, String format, Object... args) {
        debug(e, format, args);
    }

    /** debug */
    public void a(Throwable e, String format, Object... args) {
        debug(e, format, args);
    }

    /** error */
    public void b(Throwable e) {
        error(e, "");
    }

    /** error */
    public void c(Throwable e, String format, Object... args) {
        error(e, format, args);
    }

    /** debug, message first */
    public void d(String message, Throwable e) {
        debug(e, message);
    }

    static String text(String format, Object... args) {
        return format == null || args.length == 0 ? String.valueOf(format) : String.format(format, args);
    }

    /** Where the SDK would keep its log file; the stand-in keeps none. */
    public static class Delegate {
        public File getLogFile(File dir) {
            return null;
        }
    }
}
