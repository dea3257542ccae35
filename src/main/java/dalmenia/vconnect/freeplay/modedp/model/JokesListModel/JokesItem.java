package dalmenia.vconnect.freeplay.modedp.model.JokesListModel;

import java.io.Serializable;

import json.JsonKey;

/**
 * One joke entry; only image and name can be read from outside.
 */
public class JokesItem implements Serializable
{

@JsonKey("id")
private Integer id;
@JsonKey("name")
private String name;
@JsonKey("image")
private String image;
/**
 * The JSON key "view_counter" fills a field named downloadCounter.
 */
@JsonKey("view_counter")
private Integer downloadCounter;
@JsonKey("file_size")
private int fileSize;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }
}
