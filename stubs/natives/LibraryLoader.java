/* Stand-in for the VPN SDK's native library loader; the stand-in loads none (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package natives;

import android.content.Context;

public class LibraryLoader {
    public static void loadLibrary(Context context, String name) {
    }
}
