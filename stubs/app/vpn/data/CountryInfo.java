/* Stand-in for the VPN SDK's country entry (also named f2.d_2 and country.CountryInfo). */
package app.vpn.data;

import com.google.gson.annotations.SerializedName;

public class CountryInfo {
    @SerializedName("country")
    public String code;
    @SerializedName("servers")
    public int servers;

    public String getCode() {
        return code;
    }

    /** The number of servers in the country. */
    public int b() {
        return servers;
    }
}
