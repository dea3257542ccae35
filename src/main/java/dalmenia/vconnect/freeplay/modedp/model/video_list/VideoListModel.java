/*
 * Top-level Gson shape of a paged video list response. It holds paging counters, status fields and
 * the ModelVideo entries of one page, and its only method is a debug string.
 */
package dalmenia.vconnect.freeplay.modedp.model.video_list;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class VideoListModel{
	/**
	 * The numeric fields are primitives, so a key missing from the JSON leaves 0 rather than null.
	 */
	@SerializedName("current_page")
	private int currentPage;

	@SerializedName("data")
	private List<ModelVideo> data;

	@SerializedName("message")
	private String message;

	@SerializedName("total_records")
	private int totalRecords;

	@SerializedName("total_pages")
	private int totalPages;

	@SerializedName("status")
	private String status;

	@SerializedName("status_code")
	private int statusCode;

	@Override
 	public String toString(){
		// Prints the fields in a fixed order that differs from their declaration order. The list
		// is shown through its own toString, so it prints "null" when the response has no data.
		return 
			"VideoListModel{" + 
			"status_code = '" + statusCode + '\'' + 
			",data = '" + data + '\'' + 
			",total_records = '" + totalRecords + '\'' + 
					",total_pages = '" + totalPages + '\'' +
			",message = '" + message + '\'' + 
			",current_page = '" + currentPage + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
