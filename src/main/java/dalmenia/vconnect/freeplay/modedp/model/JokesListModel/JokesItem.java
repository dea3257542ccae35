/*
 * Gson target for one joke entry, exposing only its name and image URL string.
 */
package dalmenia.vconnect.freeplay.modedp.model.JokesListModel;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class JokesItem implements Serializable
{

@SerializedName("id")
private Integer id;
@SerializedName("name")
private String name;
@SerializedName("image")
private String image;
/**
 * The JSON key "view_counter" fills downloadCounter.
 */
@SerializedName("view_counter")
private Integer downloadCounter;
/**
 * Primitive int, so it stays 0 when the key is absent.
 */
@SerializedName("file_size")
private int fileSize;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
