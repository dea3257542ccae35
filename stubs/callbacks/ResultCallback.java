/* Stand-in for the VPN SDK's network callback (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package callbacks;

import app.api.error.ApiException;
import app.http.Request2;

public interface ResultCallback<T> {
    void onResponse(Request2 request, T response);

    void onError(ApiException e);
}
