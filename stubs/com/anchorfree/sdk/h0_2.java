/* Stand-in for the VPN SDK's network change reconnect (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import reconnect.ReconnectManager;

public class h0_2 {
    public ReconnectManager b = new ReconnectManager();

    public static class a {
        public h0_2 this$0;
    }

    public static class b {
        public h0_2 this$0;
    }
}
