/*
 * Holds one transport entry: a name plus class specs for the VPN transport and the credentials
 * preloader. @JsonField binds each field to the JSON key of the same name. The fields are final
 * and set only by the constructor, and no value is checked, so nulls pass through.
 */
package app.vpn;

import annotations.JsonField;

import credentials.CredentialsPreloader;

import spec.ClassSpec;

import transport.VpnTransport;

public class TransportConfig {

    @JsonField("name")
    private final String name;

    @JsonField("transport")
    private final ClassSpec<? extends VpnTransport> transport;

    @JsonField("credentials")
    private final ClassSpec<? extends CredentialsPreloader> credentials;

    public TransportConfig(String name,
                           ClassSpec<? extends VpnTransport> transport,
                           ClassSpec<? extends CredentialsPreloader> credentials) {
        this.name = name;
        this.transport = transport;
        this.credentials = credentials;
    }

    public ClassSpec<? extends CredentialsPreloader> getCredentials() {
        return credentials;
    }

    public String getName() {
        return name;
    }

    public ClassSpec<? extends VpnTransport> getTransport() {
        return transport;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TransportConfig{");
        sb.append("name='").append(name).append('\'');
        // These labels differ from the JSON keys; name "x" prints as TransportConfig{name='x',
        // vpnTransportClassSpec=..., credentialsSourceClassSpec=...}.
        sb.append(", vpnTransportClassSpec=").append(transport);
        sb.append(", credentialsSourceClassSpec=").append(credentials);
        sb.append('}');
        return sb.toString();
    }
}
