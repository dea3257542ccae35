/*
 * Subclass that fixes the type argument List<TransportConfig> on a TypeTokenBase, the usual way to
 * carry a generic element type past erasure for parsing.
 */
package app.vpn;

import com.anchorfree.sdk.ClientConfigHolder;

import java.util.List;

import reflect.TypeTokenBase;

public class ServerListLoader extends TypeTokenBase<List<TransportConfig>> {

    public ServerListLoader(ClientConfigHolder holder) {
        super();
    }
}
