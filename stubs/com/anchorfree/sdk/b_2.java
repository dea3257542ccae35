/* Stand-in for the VPN SDK's VPN service binder holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

public class b_2 {
    public Binder a = new Binder();

    public static class Binder {
        public void d(c_2.a_2 result) {
        }
    }
}
