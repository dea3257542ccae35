package dalmenia.vconnect.freeplay.modedp.model.dp_detail;

import json.JsonKey;

/**
 * Detail response wrapping a single DataItem instead of a list.
 */
public class DpDetailModel {
    @JsonKey("status")
    private String status;
    @JsonKey("status_code")
    private Integer statusCode;
    @JsonKey("data")
    private DataItem data;
    @JsonKey("message")
    private String message;

    public DataItem getData() {
        return data;
    }

}
