/* Stand-in for the VPN SDK's VPN start state holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.state;

import app.credentials.CredentialsData;

public class VpnStateHolder {
    public final int kind;
    public CredentialsData credentials;

    public VpnStateHolder(int kind) {
        this.kind = kind;
    }
}
