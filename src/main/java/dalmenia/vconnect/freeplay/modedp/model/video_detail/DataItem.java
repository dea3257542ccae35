/*
 * Gson target for the "data" object of a video detail response: file sizes, the thumb string,
 * video and mp3 URLs, name, view count, id and related videos parsed as RelatedVideoModel. No
 * accessors are declared, so the fields are reached only by reflection.
 */
package dalmenia.vconnect.freeplay.modedp.model.video_detail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DataItem {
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
@SerializedName("related")
private List<RelatedVideoModel> related = null;


}
