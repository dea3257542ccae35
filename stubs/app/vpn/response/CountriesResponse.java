/* Stand-in for the VPN SDK's country list of the partner backend (also named i2.a_2). */
package app.vpn.response;

import app.vpn.data.CountryInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CountriesResponse {
    @SerializedName("countries")
    public List<CountryInfo> countries = new ArrayList<>();

    public List<CountryInfo> getCountries() {
        return countries;
    }
}
