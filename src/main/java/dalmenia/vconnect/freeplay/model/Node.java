/*
 * A Gson-mapped media item with its list of display resources, a video URL, a display URL and a
 * flag marking it as a video. If the JSON has no is_video key, the flag stays false.
 */
package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Node implements Serializable {
    @SerializedName("display_resources")
    private java.util.List<ResourceDisplay> display_resources;

    @SerializedName("video_url")
    private String video_url;

    @SerializedName("display_url")
    private String display_url;

    @SerializedName("is_video")
    private boolean is_video;

    public java.util.List<ResourceDisplay> getDisplayResources() {
        return display_resources;
    }

    public String getVideoUrl() {
        return video_url;
    }



    public boolean isVideo() {
        return is_video;
    }
}
