/*
 * Gson target for a width, height and URL triple read from JSON; the class declares no accessors
 * for them.
 */
package dalmenia.vconnect.freeplay.model.instastory;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ModelHDProfile implements Serializable {

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("url")
    private String url;
}
