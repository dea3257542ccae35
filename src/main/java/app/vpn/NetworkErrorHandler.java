/*
 * Decides whether a failed call counts as a connection error and gives the answer as an already
 * finished bolts task. The answer is true except for one chain: an ApiCallException caused by an
 * HttpRequestException whose own cause is an UnknownHostException, which gives false.
 */
package app.vpn;

import java.net.UnknownHostException;

import errors.ApiCallException;
import app.vpn.exception.VpnException;
import network.HttpRequestException;
import util.ErrorUnwrapper;

public final class NetworkErrorHandler implements com.anchorfree.sdk.b0_2.b_2 {

    public static final NetworkErrorHandler INSTANCE = new NetworkErrorHandler();

    @Override
    public final bolts.Task a(int count, Throwable throwable) {
        // Both unwrapping steps run before the type checks, so an ApiCallException nested inside
        // wrapper exceptions is still matched.
        Throwable ex = ErrorUnwrapper.unwrap(throwable);
        VpnException vpnException = VpnException.unWrap(ex);
        com.anchorfree.sdk.e_2.j.debug(throwable, "Will handleNetwork with");
        Boolean isConnectionError = Boolean.TRUE;

        if (vpnException instanceof ApiCallException) {
            Throwable cause = vpnException.getCause();
            if (cause instanceof HttpRequestException) {
                Throwable httpCause = (((HttpRequestException)cause).getCause());
                // Any other cause, including a null one, leaves the answer true.
                if (httpCause !=null && (httpCause instanceof UnknownHostException)) {
                    isConnectionError = false;
                }
            }
        }
        return bolts.Task.forResult(isConnectionError);
    }
}
