/* Stand-in for the VPN SDK's JSON mapper factory (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package json;

import com.google.gson.Gson;

public class JsonMapperFactory {
    public static Gson create() {
        return new Gson();
    }
}
