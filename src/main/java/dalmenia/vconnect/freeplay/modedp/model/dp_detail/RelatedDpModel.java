/*
 * Gson target with the same id, name, image and view_counter keys as DpItem, minus file_size.
 */
package dalmenia.vconnect.freeplay.modedp.model.dp_detail;

import com.google.gson.annotations.SerializedName;

public class RelatedDpModel
{

    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("view_counter")
    private Integer downloadCounter;

}
