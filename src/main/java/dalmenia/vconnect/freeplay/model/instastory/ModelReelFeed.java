/*
 * Gson target for a reel feed: a numeric id, expiry and seen values, a latest-media value, a type
 * string, a count and the list of ModelItem entries. The numeric keys map to long, so JSON numbers
 * beyond the int range still fit. The getter returns the items list itself.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ModelReelFeed implements Serializable {

    @SerializedName("id")
    private long id;

    @SerializedName("expiring_at")
    private long expiring_at;

    @SerializedName("seen")
    private long seen;

    @SerializedName("latest_reel_media")
    private long latest_reel_media;

    @SerializedName("reel_type")
    private String reel_type;

    @SerializedName("media_count")
    private int media_count;

    @SerializedName("items")
    private ArrayList<ModelItem> items;

    public ArrayList<ModelItem> getItems() {
        return items;
    }

}
