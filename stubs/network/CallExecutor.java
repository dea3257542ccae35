/* Stand-in for the VPN SDK's HTTP call executor (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package network;

import app.http.Request2;
import responses.ApiResponse;

public class CallExecutor {
    public static class CallResult {
        public Request2 request;
        public ApiResponse response;
    }
}
