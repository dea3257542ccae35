package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import json.JsonKey;

/**
 * One media item: video_url matters only when is_video is true, which defaults to false if the key
 * is missing.
 */
public class Node implements Serializable {
    @JsonKey("display_resources")
    private java.util.List<ResourceDisplay> display_resources;

    @JsonKey("video_url")
    private String video_url;

    @JsonKey("display_url")
    private String display_url;

    @JsonKey("is_video")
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
