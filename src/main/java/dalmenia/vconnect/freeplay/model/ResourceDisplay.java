package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import json.JsonKey;

/**
 * One image size variant; only src is exposed, the width and height stay internal.
 */
public class ResourceDisplay implements Serializable {

    @JsonKey("src")
    private String src;

    @JsonKey("config_width")
    private int config_width;

    @JsonKey("config_height")
    private int config_height;


    public String getSrc() {
        return src;
    }


}
