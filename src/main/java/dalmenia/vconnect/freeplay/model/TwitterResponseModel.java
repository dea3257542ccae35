package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import json.JsonKey;

/**
 * One video variant; only type and url are exposed, the rest are kept unread.
 */
public class TwitterResponseModel implements Serializable {
    @JsonKey("bitrate")
    private int bitrate;

    @JsonKey("duration")
    private int duration;

    @JsonKey("size")
    private int size;

    @JsonKey("source")
    private String source;

    @JsonKey("text")
    private String text;

    @JsonKey("thumb")
    private String thumb;

    @JsonKey("type")
    private String type;

    @JsonKey("url")
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
