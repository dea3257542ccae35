/*
 * Top-level Gson shape of a paged status list response, holding paging counters, message and
 * status fields and the status items of one page. Only the item list has a getter, and it stays
 * null when the response carries no "data" key.
 */
package dalmenia.vconnect.freeplay.modedp.model.status_list;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class StatusListlModel{
@SerializedName("current_page")
private Integer currentPage;
@SerializedName("message")
private String message;
@SerializedName("total_records")
private Integer totalRecords;
@SerializedName("total_pages")
private Integer totalPages;
@SerializedName("data")
private List<Statusitem> data = null;
@SerializedName("status_code")
private Integer statusCode;
@SerializedName("status")
private String status;

    public List<Statusitem> getData() {
        return data;
    }



}
