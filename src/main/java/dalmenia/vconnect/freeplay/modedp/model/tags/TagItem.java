package dalmenia.vconnect.freeplay.modedp.model.tags;

import com.google.gson.annotations.SerializedName;

/** A trending tag of the status and DP lists: its label and the count the lists filter by. */
public class TagItem {
    @SerializedName("count")
    private int count;
    @SerializedName("message")
    private String message;

    /**
     * This is 0 when the JSON has no count, since Gson leaves the int at its default.
     */
    public int getCount() {
        return count;
    }

    /**
     * The chip's label, or null when it is absent.
     */
    public String getMessage() {
        return message;
    }
}
