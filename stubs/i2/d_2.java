/* Stand-in for the VPN SDK's server entry of the session credentials. */
package i2;

import com.google.gson.annotations.SerializedName;

public class d_2 {
    @SerializedName("ip")
    public String ip;
    @SerializedName("country")
    public String country;

    /** The IP address. */
    public String a() {
        return ip;
    }

    /** The country. */
    public String b() {
        return country;
    }
}
