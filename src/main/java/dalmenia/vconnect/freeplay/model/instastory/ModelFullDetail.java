/*
 * Gson target pairing a reel feed with a user detail object. Only the feed can be reached through
 * a getter, and it is null when its key is missing.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelFullDetail implements Serializable {

    @SerializedName("reel_feed")
    private ModelReelFeed reel_feed;

    @SerializedName("user_detail")
    private ModelUserDetail user_detail;

    public ModelReelFeed getReelFeed() {
        return reel_feed;
    }
}
