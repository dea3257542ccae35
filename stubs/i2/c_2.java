/* Stand-in for the VPN SDK's session credentials: the country and the servers of the session. */
package i2;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    @SerializedName("country")
    public String country;
    @SerializedName("servers")
    public List<d_2> servers = new ArrayList<>();

    /** The country. */
    public String b() {
        return country;
    }

    /** The servers. */
    public List<d_2> g() {
        return servers;
    }

    // Members the SDK-internal files (app/vpn, app/transport, app/async) call.
    public String asString() {
        return new com.google.gson.Gson().toJson(this);
    }
}
