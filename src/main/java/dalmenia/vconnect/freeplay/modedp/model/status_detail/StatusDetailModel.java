/*
 * Top-level Gson shape of a status detail response: a data object plus message, status and status
 * code. Only the data object can be read through a getter.
 */
package dalmenia.vconnect.freeplay.modedp.model.status_detail;

import com.google.gson.annotations.SerializedName;

public class StatusDetailModel  {
@SerializedName("data")
private DataItem data;
@SerializedName("message")
private String message;
@SerializedName("status_code")
private Integer statusCode;
@SerializedName("status")
private String status;

    public DataItem getData() {
        return data;
    }
}
