/*
 * Gson fills the fields from the post JSON's snake_case keys through SerializedName, and the
 * getters return them unchanged. A reader checks getEdgeSidecarToChildren first: when it is
 * non-null the post holds several items, each read from its own node. Otherwise isVideo chooses
 * between getVideoUrl and getDisplayResources. Keys absent from the JSON leave fields null, or
 * false for is_video.
 */
package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The post under "shortcode_media": a single image or video, or a sidecar of several items.
 */
public class ShortcodeMedia implements Serializable {
    @SerializedName("display_url")
    private String display_url;
    @SerializedName("display_resources")
    private java.util.List<ResourceDisplay> display_resources;
    @SerializedName("is_video")
    private boolean is_video;
    @SerializedName("video_url")
    private String video_url;
    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren edge_sidecar_to_children;

    public String getDisplayUrl() {
        return display_url;
    }

    public java.util.List<ResourceDisplay> getDisplayResources() {
        return display_resources;
    }

    public boolean isVideo() {
        return is_video;
    }

    public String getVideoUrl() {
        return video_url;
    }

    public EdgeSidecarToChildren getEdgeSidecarToChildren() {
        return edge_sidecar_to_children;
    }
}
