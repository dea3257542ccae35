/* Stand-in for the VPN SDK's component registry (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package components;

import android.content.Context;
import com.anchorfree.partner.api.ClientInfo;

public class ComponentRegistry {
    public ComponentFactory createFactory(Context context, ClientInfo clientInfo) {
        return new ComponentFactory();
    }
}
