/*
 * One status entry, parsed by Gson from list responses and reused for the related entries of
 * detail responses. It is Serializable so ActivityStatusDetail can receive it as an intent extra,
 * and its setters let code build or adjust entries by hand.
 */
package dalmenia.vconnect.freeplay.modedp.model.status_list;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Statusitem implements Serializable {
/**
 * This reads the "download_counter" key, while the detail model classes map "view_counter" to
 * their own count field.
 */
@SerializedName("download_counter")
private Integer downloadCounter;
@SerializedName("id")
private Integer id;
@SerializedName("text")
private String text;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getDownloadCounter() {
        return this.downloadCounter;
    }
    public Integer getId() {
        return this.id;
    }
    public String getText() {
        return this.text;
    }

    public void setDownloadCounter(Integer downloadCounter) {
        this.downloadCounter = downloadCounter;
    }
}
