/* Stand-in for the VPN SDK's HTTP requester; the stand-in sends nothing (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package network;

import callbacks.ResultCallback;
import responses.ApiResponse;

import java.util.Map;

public class HttpRequester {
    public void get(String url, String path, Map<String, String> params, ResultCallback<ApiResponse> callback) {
    }

    public void post(String url, String path, Map<String, String> params, ResultCallback<ApiResponse> callback) {
    }

    public void cancel() {
    }
}
