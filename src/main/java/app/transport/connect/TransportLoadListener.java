/*
 * Callback that turns the outcome of loading credentials for a TransportSession into the result of
 * a bolts TaskCompletionSource. A failure is wrapped with buildLoadError using the session's
 * parent attempt id, server protocol and carrier id, so it carries the same tracking fields as
 * other load errors. A success is annotated with the serialized request, the serialized transport
 * config and the same tracking fields before completing the task.
 */
package app.transport.connect;

import android.text.TextUtils;

import app.vpn.callback.ResultCallback;
import app.credentials.CredentialsResponse;
import app.exceptions.CredentialsLoadException;
import app.vpn.exception.VpnException;

public class TransportLoadListener implements ResultCallback {
    public final SwitchableCredentialsSource owner;
    public final TransportSession session;
    public final bolts.TaskCompletionSource result;

    public TransportLoadListener(SwitchableCredentialsSource switchableCredentialsSource, TransportSession transportSession, bolts.TaskCompletionSource taskCompletionSource) {
        owner = switchableCredentialsSource;
        session = transportSession;
        result = taskCompletionSource;
    }

    @Override
    public void onFailure(VpnException vpnException) {
        // The carrier id is read from the request's ClientInfo at failure time, matching how
        // RemoteConfigStep tags its errors.
        CredentialsLoadException loadError = owner.buildLoadError(vpnException, session.parentCaid, session.serverProtocol, session.request.getClientInfo().getCarrierId());
        SwitchableCredentialsSource.LOG.error(vpnException, "");
        result.setError(loadError);
    }

    @Override
    public void onSuccess(Object obj) {
        CredentialsResponse response = (CredentialsResponse) obj;
        // Both entries are Gson JSON strings from the owner's mapper; extra:transportid holds the
        // serialized TransportConfig, not a plain id.
        response.customParams.putString("key:transport:factories", owner.gson.toJson(session.request));
        response.customParams.putString("extra:transportid", owner.gson.toJson(session.transportEntry.factory));
        // As in buildLoadError, an empty parent attempt id is left out of the tracking data.
        if (!TextUtils.isEmpty(session.parentCaid)) {
            response.trackingData.putString("parent_caid", session.parentCaid);
        }
        response.trackingData.putString("server_protocol", session.serverProtocol);
        response.trackingData.putString("partner_carrier", session.request.getClientInfo().getCarrierId());
        SwitchableCredentialsSource.LOG.debug(null, response.config);
        result.setResult(response);
    }
}
