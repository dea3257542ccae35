/* Stand-in for the VPN SDK's parcelable listener (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import android.os.Parcelable;

public interface ParcelableListener {
    void onParcelable(Parcelable parcelable);
}
