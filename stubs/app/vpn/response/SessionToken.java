/* Stand-in for the VPN SDK's login result. */
package app.vpn.response;

import com.google.gson.annotations.SerializedName;

public class SessionToken {
    @SerializedName("access_token")
    public String accessToken;
}
