package dalmenia.vconnect.freeplay.modedp.model.dp_detail;

import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.util.List;

import json.JsonKey;

/**
 * Detail item whose related list reuses the list item type DpItem.
 */
public class DataItem
{
@JsonKey("id")
private Integer id;
@JsonKey("name")
private String name;
@JsonKey("image")
private String image;
@JsonKey("view_counter")
private Integer downloadCounter;
@JsonKey("related")
private List<DpItem> related = null;

    public List<DpItem> getRelated() {
        return related;
    }
}
