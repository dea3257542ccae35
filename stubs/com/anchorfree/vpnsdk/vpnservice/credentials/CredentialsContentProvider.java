/* Stand-in for the VPN SDK's credentials content provider (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.content.Context;
import android.net.Uri;

public class CredentialsContentProvider {
    public static Uri a(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".credentials");
    }
}
