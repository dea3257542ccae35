/* Stand-in for the VPN SDK's VPN call listener (custom calls from the VPN service) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package callbacks;

import android.os.Parcelable;

public interface VpnCallback {
    void onVpnCall(Parcelable parcelable);
}
