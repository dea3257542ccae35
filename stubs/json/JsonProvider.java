/* Stand-in for the VPN SDK's JSON mapper (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package json;

import com.google.gson.Gson;

public class JsonProvider {
    public static Gson get() {
        return new Gson();
    }
}
