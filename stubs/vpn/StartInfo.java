/* Stand-in for the VPN SDK's VPN start info (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package vpn;

import android.os.Bundle;

public class StartInfo {
    public Bundle extras = new Bundle();
}
