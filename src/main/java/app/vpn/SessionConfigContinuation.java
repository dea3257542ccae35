/*
 * Builds a VPN bundle from a SessionConfig and then follows one of two paths. Kind 0 builds it
 * without a config request, saves the config and client info through a kind 2
 * BackgroundWorkCallable, and then continues with ThreeArgContinuation. Any other kind builds it
 * with the config request from the previous task, marks it for rule updates, and enqueues an
 * UpdateConfigTask on the remote client, returning the task of the result builder.
 */
package app.vpn;

import android.os.Bundle;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;

import app.config.ConfigRequest;
import app.remote.RemoteVpnClient;
import remote.UpdateConfigTask;
import app.async.ThreeArgContinuation;

import java.util.Objects;

public final class SessionConfigContinuation implements bolts.Continuation {
    public final int kind;
    public final com.anchorfree.sdk.f_2 sdk;
    public final SessionConfig config;

    @Override
    public final Object then(bolts.Task task) {
        // Any nonzero kind takes the update path.
        if (this.kind != 0) {
            Objects.requireNonNull(sdk);
            ConfigRequest configRequest = (ConfigRequest) task.getResult();
            // This path passes the fetched config request; the kind 0 path passes null instead.
            Bundle bundle = sdk.d.e(config, configRequest, sdk.a, "3.5.0", false);
            // extra:update_rules is set only on this path.
            bundle.putBoolean("extra:update_rules", true);
            com.anchorfree.sdk.z_2 services = sdk.b;
            String country = config.getCountry();
            String reason = config.getReason();
            Objects.requireNonNull(services);
            com.anchorfree.sdk.c_2.b_2 resultBuilder = new com.anchorfree.sdk.c_2.b_2();
            RemoteVpnClient remoteVpnClient = services.a;
            remoteVpnClient.enqueue(new UpdateConfigTask(remoteVpnClient, resultBuilder, country, reason, bundle));
            // Returns the task of the builder that was handed to the enqueued UpdateConfigTask.
            return resultBuilder.c();
        }
        Bundle bundle = sdk.d.e(config, null, sdk.a, "3.5.0", false);
        com.anchorfree.sdk.j0_2 clientConfigHolder = sdk.f;
        ClientInfo clientInfo = sdk.a;
        // The config is persisted on the holder's executor before ThreeArgContinuation runs, so the
        // last start config is saved first.
        return bolts.Task.call(new BackgroundWorkCallable(clientConfigHolder, config, clientInfo), clientConfigHolder.b).continueWithTask(new ThreeArgContinuation(sdk, config, bundle));
    }

    public SessionConfigContinuation(com.anchorfree.sdk.f_2 sdkCore, SessionConfig sessionConfig, int kind) {
        this.kind = kind;
        this.sdk = sdkCore;
        this.config = sessionConfig;
    }
}
