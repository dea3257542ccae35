/*
 * Gson mapping of one related video entry. It uses the same keys as the video detail data object
 * but has no related list, so the entries do not nest further. No accessors are declared.
 */
package dalmenia.vconnect.freeplay.modedp.model.video_detail;

import com.google.gson.annotations.SerializedName;

public class RelatedVideoModel{
@SerializedName("file_size")
private Integer fileSize;
@SerializedName("thumb")
private String thumb;
@SerializedName("mp3_file_size")
private Integer mp3FileSize;
@SerializedName("video")
private String video;
@SerializedName("name")
private String name;
@SerializedName("mp3_url")
private String mp3Url;
@SerializedName("view_counter")
private Integer viewcounter;
@SerializedName("id")
private Integer id;

}
