/*
 * A Gson-mapped video entry carrying bitrate, duration, size, source, text, thumbnail, type and
 * URL, of which only type and URL have getters. Any numeric key missing from the JSON leaves its
 * field at zero.
 */
package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class TwitterResponseModel implements Serializable {
    @SerializedName("bitrate")
    private int bitrate;

    @SerializedName("duration")
    private int duration;

    @SerializedName("size")
    private int size;

    @SerializedName("source")
    private String source;

    @SerializedName("text")
    private String text;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
