/* Stand-in for the VPN SDK's ping probe (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package diagnostics;

import app.logging.Logger;
import com.anchorfree.pingtool.PingResult;

public class PingProbe {
    public long pingId;
    public PingResult lastResult;
    public Logger logger = new Logger("PingProbe");
    public PingTool pingTool = new PingTool();

    public static String describe(PingResult result) {
        return result.address;
    }

    /** The native ping tool; the stand-in starts no ping. */
    public static class PingTool {
        public long startPing(String address) {
            return 0L;
        }

        public PingResult stopPing(long id) {
            return null;
        }
    }
}
