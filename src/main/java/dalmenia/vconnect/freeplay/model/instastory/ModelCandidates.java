/*
 * Holds one candidate entry that Gson maps from its JSON keys: a pixel width and height, a URL and
 * a scans_profile string. Only the URL has a getter.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelCandidates implements Serializable {

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("url")
    private String url;

    @SerializedName("scans_profile")
    private String scans_profile;

    public String getUrl() {
        return url;
    }

}
