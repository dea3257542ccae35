/*
 * A Gson-mapped response holding the list of video entries under the videos key, which is null if
 * that key is absent.
 */
package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TwitterResponse implements Serializable {
    @SerializedName("videos")
    private ArrayList<TwitterResponseModel> videos;

    public ArrayList<TwitterResponseModel> getVideos() {
        return videos;
    }

}
