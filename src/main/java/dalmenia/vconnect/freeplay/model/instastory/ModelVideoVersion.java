/*
 * One video variant mapped by Gson: an int type, a pixel width and height, a URL and a string id.
 * Only the URL is exposed, and it is null when the JSON omits it.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelVideoVersion implements Serializable {

    @SerializedName("type")
    private int type;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("url")
    private String url;

    @SerializedName("id")
    private String id;

    public String getUrl() {
        return url;
    }
}
