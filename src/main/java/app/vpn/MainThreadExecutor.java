/*
 * Runs each submitted task either by posting it to a Handler on the Android main looper or by
 * passing it to a wrapped Executor.
 */
package app.vpn;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    /**
     * Zero forwards to the wrapped Executor and any other value posts to the Handler; each
     * constructor fixes it for the instance's lifetime.
     */
    public final int mode;
    public Object target;

    @Override
    public void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                ((Executor)target).execute(runnable);
                break;

            case 1:
            default:
                ((Handler)target).post(runnable);
                break;
        }
    }

    public MainThreadExecutor() {
        this.mode = 1;

        Handler handler = new Handler(Looper.getMainLooper());
        target = handler;
    }

    public MainThreadExecutor(Executor executor) {
        this.mode = 0;

        target = executor;
    }
}
