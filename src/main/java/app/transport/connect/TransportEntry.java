/*
 * Pairs the transport config chosen for a request with the credentials source that loads
 * credentials for it.
 */
package app.transport.connect;

import credentials.CredentialsPreloader;
import app.vpn.TransportConfig;

public class TransportEntry {
    public final TransportConfig factory;
    public final CredentialsPreloader source;

    public TransportEntry(TransportConfig factory, CredentialsPreloader source) {
        this.factory = factory;
        this.source = source;
    }

}
