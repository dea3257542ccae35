/*
 * Gson wrapper for a paged list of JokesItem entries, with status and paging fields; it has no
 * accessors, so only deserialization touches it.
 */
package dalmenia.vconnect.freeplay.modedp.model.JokesListModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class JokesListModel {

@SerializedName("status")
private String status;
@SerializedName("status_code")
private Integer statusCode;
@SerializedName("data")
private List<JokesItem> data = null;
@SerializedName("total_records")
private Integer totalRecords;
@SerializedName("current_page")
private Integer currentPage;
@SerializedName("total_pages")
private Integer totalPages;
@SerializedName("message")
private String message;

}
