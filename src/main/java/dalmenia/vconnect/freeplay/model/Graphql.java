/*
 * A Gson-mapped level holding the shortcode_media object, reached from the graphql key of
 * ResponseModel.
 */
package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Graphql implements Serializable {
    @SerializedName("shortcode_media")
    private ShortcodeMedia shortcode_media;

    public ShortcodeMedia getShortcodeMedia() {
        return shortcode_media;
    }
}
