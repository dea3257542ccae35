/* Stand-in for the VPN SDK's remote config of a carrier (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;
import responses.ApiResponse;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteConfigRepository {
    public static final Logger e = new Logger("RemoteConfigRepository");
    public static final long f = 0L;
    public final String b;
    public v_2 c = new v_2();
    public Executor d = Executors.newSingleThreadExecutor();

    public RemoteConfigRepository(Object parser, Object storage, String carrierId) {
        this.b = carrierId;
    }

    public ApiResponse b() {
        return null;
    }

    public RemoteConfigLoader.FilesObject getFiles() {
        return null;
    }
}
