/* Stand-in for the VPN SDK's stored credentials (also named app.async.CredentialsStore) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import app.storage.ConfigStorage;
import com.anchorfree.sdk.j0_2;

public class CredentialsStore {
    public CredentialsStore() {
    }

    public CredentialsStore(j0_2 config, String name, ConfigStorage storage, boolean encrypted) {
    }
}
