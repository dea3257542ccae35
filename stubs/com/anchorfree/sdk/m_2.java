/* Stand-in for the VPN SDK's parcelable broadcast receiver holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.vpn.ParcelableListener;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    public final List<ParcelableListener> a = new ArrayList<>();

    public static class c_2 {
        public m_2 this$0;
    }
}
