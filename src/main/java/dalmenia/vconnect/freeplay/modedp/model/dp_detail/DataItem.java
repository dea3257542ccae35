/*
 * Gson target for a DP detail payload, carrying one item's id, name, image and view count plus a
 * list of related DpItem entries.
 */
package dalmenia.vconnect.freeplay.modedp.model.dp_detail;

import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DataItem
{
@SerializedName("id")
private Integer id;
@SerializedName("name")
private String name;
@SerializedName("image")
private String image;
@SerializedName("view_counter")
private Integer downloadCounter;
/**
 * Reuses the list item type DpItem, so related entries can go wherever list items are used.
 */
@SerializedName("related")
private List<DpItem> related = null;

    public List<DpItem> getRelated() {
        return related;
    }
}
