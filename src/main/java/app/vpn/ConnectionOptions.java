/*
 * Groups a client config holder, a session string and settings into one object for a connection.
 * skipChecks stays false unless the four-argument constructor sets it.
 */
package app.vpn;

public class ConnectionOptions {
    public final com.anchorfree.sdk.j0_2 sdk;
    public final boolean skipChecks;
    public final com.anchorfree.sdk.z_2 settings;
    public final String session;

    public ConnectionOptions(com.anchorfree.sdk.j0_2 clientConfigHolder, String session, com.anchorfree.sdk.z_2 settings) {
        this.sdk = clientConfigHolder;
        this.session = session;
        this.settings = settings;
        this.skipChecks = false;
    }

    /**
     * The only way to set skipChecks to true.
     */
    public ConnectionOptions(com.anchorfree.sdk.j0_2 clientConfigHolder, String session, com.anchorfree.sdk.z_2 settings, boolean skipChecks) {
        this.sdk = clientConfigHolder;
        this.session = session;
        this.settings = settings;
        this.skipChecks = skipChecks;
    }
}
