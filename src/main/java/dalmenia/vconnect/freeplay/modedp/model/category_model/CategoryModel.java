package dalmenia.vconnect.freeplay.modedp.model.category_model;

import java.util.ArrayList;
import java.util.List;

import json.JsonKey;

/**
 * Category list response; only the data list can be read from outside.
 */
public class CategoryModel {

    @JsonKey("status_code")
    private int statusCode;

    @JsonKey("data")
    private ArrayList<DataItem> data;

    @JsonKey("total_records")
    private int totalRecords;

    @JsonKey("total_pages")
    private int totalPages;

    @JsonKey("message")
    private String message;

    @JsonKey("current_page")
    private int currentPage;

    @JsonKey("status")
    private String status;

    public List<DataItem> getData(){
        return data;
    }

    @Override
    public String toString(){
        // Nested items are printed with their own toString.
        return 
            "CategoryModel{" + 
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
