/*
 * Gson wrapper for a paged DP list response, with status and paging fields and the DpItem entries.
 * Only the entries are exposed.
 */
package dalmenia.vconnect.freeplay.modedp.model.dp_list;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DpListModel
{

    @SerializedName("status")
    private String status;
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("data")
    private List<DpItem> data = null;
    @SerializedName("total_records")
    private Integer totalRecords;
    @SerializedName("current_page")
    private Integer currentPage;
    @SerializedName("total_pages")
    private Integer totalPages;
    @SerializedName("message")
    private String message;

    /**
     * Returns null when the response carries no "data" key, so callers iterating the result must
     * check for it.
     */
    public List<DpItem> getData() {
        return data;
    }
}
