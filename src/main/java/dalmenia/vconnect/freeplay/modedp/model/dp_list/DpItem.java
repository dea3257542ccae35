/*
 * Gson target for one DP image in a list: id, name, image string, view count and file size.
 * Serializable, so an instance can travel inside a Bundle or Intent extra.
 */
package dalmenia.vconnect.freeplay.modedp.model.dp_list;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DpItem implements Serializable {

    /**
     * The JSON key "view_counter" maps here and is read through getDownloadCounter(). Being an
     * Integer, it is null when the key is absent.
     */
    @SerializedName("view_counter")
    private Integer downloadCounter;
    /**
     * Primitive int, so a missing key reads as 0. Unlike the other fields, it has no setter.
     */
    @SerializedName("file_size")
    private int fileSize;
    @SerializedName("id")
    private Integer id;
    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public Integer getDownloadCounter() {
        return downloadCounter;
    }

    public int getFileSize() {
        return fileSize;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setDownloadCounter(Integer downloadCounter) {
        this.downloadCounter = downloadCounter;
    }


    public void setId(Integer id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }
}
