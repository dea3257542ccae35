package dalmenia.vconnect.freeplay.modedp.model.video_list;

import com.google.gson.annotations.SerializedName;

/** One video of a video list page: its name and file URL. */
public class ModelVideo {
    @SerializedName("name")
    private String name;
    /**
     * The file URL comes from the JSON key "video".
     */
    @SerializedName("video")
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
