/* Stand-in for the VPN SDK's result callback (Callback<T>; also named d3.a_2). */
package app.vpn.callback;

import app.vpn.exception.VpnException;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(VpnException e);
}
