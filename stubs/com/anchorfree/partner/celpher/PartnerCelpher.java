/* Stand-in for the VPN SDK's app signature helper (native); the stand-in gives none (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.partner.celpher;

import android.content.Context;

public class PartnerCelpher {
    public final Context a;

    public PartnerCelpher(Context context) {
        this.a = context;
    }

    public String[] ss(Context context, String deviceId) {
        return null;
    }

    public String[] sc(Context context) {
        return null;
    }
}
