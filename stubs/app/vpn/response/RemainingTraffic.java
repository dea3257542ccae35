/* Stand-in for the VPN SDK's remaining-traffic answer of the partner backend. */
package app.vpn.response;

import com.google.gson.annotations.SerializedName;

public class RemainingTraffic {
    @SerializedName("unlimited")
    public boolean unlimited;
    @SerializedName("traffic_limit")
    public long limit;
    @SerializedName("download_bytes")
    public long download;
    @SerializedName("upload_bytes")
    public long upload;

    public boolean isUnlimited() {
        return unlimited;
    }

    public long getDownloadBytes() {
        return download;
    }

    public long getUploadBytes() {
        return upload;
    }
}
