/* Stand-in for the VPN SDK's per-carrier preference keys (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

public class v_2 {
    public r_2 a;

    public String a(String carrier, String key) {
        return key + carrier;
    }
}
