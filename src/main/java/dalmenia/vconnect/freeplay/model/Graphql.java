package dalmenia.vconnect.freeplay.model;

import java.io.Serializable;

import json.JsonKey;

/**
 * Root payload under "graphql"; holds the media under "shortcode_media".
 */
public class Graphql implements Serializable {
    @JsonKey("shortcode_media")
    private ShortcodeMedia shortcode_media;

    public ShortcodeMedia getShortcodeMedia() {
        return shortcode_media;
    }
}
