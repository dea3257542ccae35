/* Stand-in for the networking library the Chingari screen calls (not served by any registry): a plain OkHttp GET of a JSON object. */
package z3;

import org.json.JSONObject;

/** Listener of a JSON request (network.ApiRequest): the reply's JSON object, or the error. */
public interface c_2 {
    void onResponse(JSONObject response);

    void onError(Exception error);
}
