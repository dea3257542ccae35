/* Stand-in for the VPN SDK's SDK settings (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.os.Bundle;
import app.vpn.CredentialsRequest;
import com.google.gson.Gson;

public class SdkSettings {
    public Gson jsonParser = new Gson();

    public CredentialsRequest readCredentials(Bundle data) {
        return new CredentialsRequest();
    }
}
