package dalmenia.vconnect.freeplay.modedp.model.JokesListModel;

import java.util.List;

import json.JsonKey;

/**
 * Response envelope for a jokes page; none of its fields can be read from outside.
 */
public class JokesListModel {

@JsonKey("status")
private String status;
@JsonKey("status_code")
private Integer statusCode;
@JsonKey("data")
private List<JokesItem> data = null;
@JsonKey("total_records")
private Integer totalRecords;
@JsonKey("current_page")
private Integer currentPage;
@JsonKey("total_pages")
private Integer totalPages;
@JsonKey("message")
private String message;

}
