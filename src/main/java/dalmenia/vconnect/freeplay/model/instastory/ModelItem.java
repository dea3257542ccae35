/*
 * Gson fills the fields from a story item's JSON keys, and the getters return them as read, so
 * callers use getMediaType to choose between getVideoVersions and getImageVersions. A missing key
 * leaves its field null, or 0 for media_type, and 0 then counts as an image.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * One story item: media_type 2 is a video (video_versions), anything else an image
 * (image_versions2).
 */
public class ModelItem implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("media_type")
    private int media_type;
    @SerializedName("image_versions2")
    private ImageVersionModel image_versions2;
    @SerializedName("video_versions")
    private ArrayList<ModelVideoVersion> video_versions;

    public String getId() {
        return id;
    }

    public int getMediaType() {
        return media_type;
    }

    public ImageVersionModel getImageVersions() {
        return image_versions2;
    }

    public ArrayList<ModelVideoVersion> getVideoVersions() {
        return video_versions;
    }
}
