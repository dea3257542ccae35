/* Stand-in for the VPN SDK's Hydra credentials source; only named by class. */
package com.anchorfree.sdk;

/**
 * Every static helper here except extractResult ignores its arguments and returns null, so none of
 * them prepares, loads or refreshes credentials as the SDK's credentials source does.
 */
public class HydraCredentialsSource implements credentials.CredentialsPreloader {

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    public static Object c(HydraCredentialsSource source, app.vpn.CredentialsRequest request, SessionConfig config, attempts.ConnectionAttempt attempt, bolts.Task task) {
        return null;
    }

    public static Object d(app.transport.TransportConfigurator configurator, responses.ApiResponse response, app.config.ConfigRequest request, bolts.Task<Boolean> task) {
        return null;
    }

    public static Object e(HydraCredentialsSource source, bolts.Task task, app.vpn.TransportFactory request) {
        return null;
    }

    public static Object b(java.io.File file) {
        return null;
    }

    public static Object connect(HydraCredentialsSource source, SessionConfig config, app.vpn.TransportFactory request, responses.ApiResponse selected, service.TransportSettings settings, callbacks.AccessPolicy policy, bolts.Task task) {
        return null;
    }

    public static Object prepare(HydraCredentialsSource source, SessionConfig config, bolts.Task task) {
        return null;
    }

    public static Object refresh(HydraCredentialsSource source, SessionConfig config, bolts.Task task) {
        return null;
    }

    public static Object extractResult(bolts.Task task) {
        return task.getResult();
    }

    public static Object handleCredentialsTask(HydraCredentialsSource source, app.vpn.CredentialsRequest request, bolts.Task task) {
        return null;
    }
}
