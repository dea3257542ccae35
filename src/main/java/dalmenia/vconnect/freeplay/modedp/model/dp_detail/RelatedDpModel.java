package dalmenia.vconnect.freeplay.modedp.model.dp_detail;

import json.JsonKey;

/**
 * Fields mirror DpItem without file_size; the class has no accessors.
 */
public class RelatedDpModel
{

    @JsonKey("id")
    private Integer id;
    @JsonKey("name")
    private String name;
    @JsonKey("image")
    private String image;
    @JsonKey("view_counter")
    private Integer downloadCounter;

}
