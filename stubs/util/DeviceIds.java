/* Stand-in for the VPN SDK's device id (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package util;

import android.content.Context;
import android.provider.Settings;

public class DeviceIds {
    public static String get(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
