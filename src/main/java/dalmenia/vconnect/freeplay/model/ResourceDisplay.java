/*
 * A Gson-mapped size variant of an image, with its source URL and configured width and height;
 * only the source has a getter.
 */
package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ResourceDisplay implements Serializable {

    @SerializedName("src")
    private String src;

    @SerializedName("config_width")
    private int config_width;

    @SerializedName("config_height")
    private int config_height;


    public String getSrc() {
        return src;
    }


}
