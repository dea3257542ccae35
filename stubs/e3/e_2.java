/* Stand-in for the VPN SDK's connection state (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package e3;

import state.ConnectionState;

public class e_2 extends ConnectionState {
    public Holder b = new Holder();
    public l3.f_2 d;

    public static class Holder {
        public String a;
    }
}
