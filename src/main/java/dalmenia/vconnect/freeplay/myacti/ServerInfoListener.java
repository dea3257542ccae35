/*
 * Turns a server-info result into a label for the loader's callback, and shows the first server's
 * IP on the activity as a side effect. The failure path and the success path both end in the
 * callback's onSuccess: one passes the selected country, the other passes a label that falls back
 * to "" but is never null.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.text.TextUtils;

import com.anchorfree.sdk.c0_2;

import app.vpn.callback.ResultCallback;

import app.vpn.exception.VpnException;

import i2.c_2;

public class ServerInfoListener implements ResultCallback<Object> {
    public final VpnConnectActivity.ServerLoader parent;

    public ServerInfoListener(VpnConnectActivity.ServerLoader parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(VpnException e) {
        // On failure the country the activity has selected is passed on as the result, so the
        // loader still receives a string.
        this.parent.callback.onSuccess(this.parent.activity.selectedCountry);
    }

    @Override
    public void onSuccess(Object result) {
        String serverLabel = "";
        c0_2 info = (c0_2) result;
        // Shows the first server's IP; without a config or a server the shown IP stays as it was.
        if (info.d != null && info.d.g() != null && info.d.g().size() > 0) {
            this.parent.activity.serverIp = info.d.g().get(0).a();
            this.parent.activity.serverIpText.setText(this.parent.activity.serverIp);
        }
        ResultCallback<String> callback = this.parent.callback;
        c_2 config = info.d;
        if (config != null) {
            // Label rule: a non-empty config b() wins; otherwise the first server's b(). A null
            // config or an empty server list gives "". Example: b() is "" and the first server's
            // b() is "x", so the label is "x".
            if (TextUtils.isEmpty(config.b())) {
                if (config.g() != null && config.g().size() > 0) {
                    serverLabel = config.g().get(0).b();
                    if (serverLabel == null) {
                        serverLabel = "";
                    }
                } else {
                    serverLabel = "";
                }
            } else {
                serverLabel = config.b();
                if (serverLabel == null) {
                    serverLabel = "";
                }
            }
        }
        callback.onSuccess(serverLabel);
    }
}
