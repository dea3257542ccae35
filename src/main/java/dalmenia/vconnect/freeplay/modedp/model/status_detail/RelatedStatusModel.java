/*
 * Gson mapping of one status entry with id, text and the "view_counter" count. It declares no
 * accessors, so only reflection fills or reads these fields.
 */
package dalmenia.vconnect.freeplay.modedp.model.status_detail;

import com.google.gson.annotations.SerializedName;

public class RelatedStatusModel{
@SerializedName("view_counter")
private Integer downloadCounter;
@SerializedName("id")
private Integer id;
@SerializedName("text")
private String text;
}
