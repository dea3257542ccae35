/* Stand-in for the VPN SDK's client config holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import bolts.Task;
import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ClientConfigHolder {
    public Executor executor = Executors.newSingleThreadExecutor();
    public Gson jsonParser = new Gson();
    public PreferenceHost preferences;

    public Task load() {
        return Task.forResult(null);
    }

    public void onConfigSaved() {
    }
}
