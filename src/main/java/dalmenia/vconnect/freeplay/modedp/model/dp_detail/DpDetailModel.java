/*
 * Gson wrapper for the DP detail endpoint response. It exposes only the nested DataItem, which is
 * null if "data" is absent.
 */
package dalmenia.vconnect.freeplay.modedp.model.dp_detail;

import com.google.gson.annotations.SerializedName;

public class DpDetailModel {
    @SerializedName("status")
    private String status;
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("data")
    private DataItem data;
    @SerializedName("message")
    private String message;

    public DataItem getData() {
        return data;
    }

}
