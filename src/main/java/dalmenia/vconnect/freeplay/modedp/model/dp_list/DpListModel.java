package dalmenia.vconnect.freeplay.modedp.model.dp_list;

import java.util.List;

import json.JsonKey;

/**
 * Paged DP list response; only data can be read, and the paging fields are kept but not exposed.
 */
public class DpListModel
{

    @JsonKey("status")
    private String status;
    @JsonKey("status_code")
    private Integer statusCode;
    @JsonKey("data")
    private List<DpItem> data = null;
    @JsonKey("total_records")
    private Integer totalRecords;
    @JsonKey("current_page")
    private Integer currentPage;
    @JsonKey("total_pages")
    private Integer totalPages;
    @JsonKey("message")
    private String message;

    public List<DpItem> getData() {
        return data;
    }
}
