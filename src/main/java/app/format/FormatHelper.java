package app.format;

import java.util.Locale;

/**
 * The VPN screen's byte and speed texts: 1024-based units with one decimal ("1.5 MB",
 * "0 B/s"); speeds in bits ("kbit/s") when asked.
 */
public class FormatHelper {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};
    private static final String[] BIT_UNITS = {"bit", "kbit", "Mbit", "Gbit", "Tbit"};

    public static String formatTraffic(long bytes) {
        return format(bytes, UNITS);
    }

    public static String formatSpeed(long bytesPerSecond, boolean bits) {
        // Bits are bytes times 8: 2048 B/s gives 16384 bit, "16.0 kbit/s".
        return bits ? format(bytesPerSecond * 8, BIT_UNITS) + "/s" : format(bytesPerSecond, UNITS) + "/s";
    }

    private static String format(long value, String[] units) {
        // Below 1024 the count shows whole, with no decimal: 512 gives "512 B".
        if (value < 1024) return value + " " + units[0];
        double v = value;
        int unit = 0;
        // Stops at the last unit, so past TB the number just grows; 1536 gives "1.5 KB".
        while (v >= 1024 && unit < units.length - 1) {
            v /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", v, units[unit]);
    }
}
