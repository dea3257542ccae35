/*
 * Top-level Gson shape of a video detail response. It wraps the data object with message, status
 * and status code, and it exposes no accessors.
 */
package dalmenia.vconnect.freeplay.modedp.model.video_detail;

import com.google.gson.annotations.SerializedName;

public class VideoDetailModel {
@SerializedName("data")
private DataItem data;
@SerializedName("message")
private String message;
@SerializedName("status_code")
private Integer statusCode;
@SerializedName("status")
private String status;


}
