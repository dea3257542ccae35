/*
 * Gson target for the "data" object of a status detail response: the status's id, text and
 * "view_counter" count, plus its related statuses. Only the related list has a getter.
 */
package dalmenia.vconnect.freeplay.modedp.model.status_detail;

import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DataItem{
@SerializedName("view_counter")
private Integer downloadCounter;
@SerializedName("id")
private Integer id;
@SerializedName("text")
private String text;
@SerializedName("related")
private List<Statusitem> related = null;
public List<Statusitem> getRelated() {return related;}


}
