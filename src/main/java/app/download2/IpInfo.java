package app.download2;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model that holds the ip field of a response.
 */
public class IpInfo {

    @SerializedName("ip")
    private String ip;

    public String getIp() {
        return ip;
    }
}
