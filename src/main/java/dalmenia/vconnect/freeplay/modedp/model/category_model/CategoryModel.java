/*
 * Gson target for a category list response: a status code and message, paging totals, and a list
 * of DataItem categories.
 */
package dalmenia.vconnect.freeplay.modedp.model.category_model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryModel {

    @SerializedName("status_code")
    private int statusCode;

    @SerializedName("data")
    private ArrayList<DataItem> data;

    @SerializedName("total_records")
    private int totalRecords;

    @SerializedName("total_pages")
    private int totalPages;

    @SerializedName("message")
    private String message;

    @SerializedName("current_page")
    private int currentPage;

    @SerializedName("status")
    private String status;

    /**
     * Returns the deserialized list as is. It is null when the response has no "data" key.
     */
    public List<DataItem> getData(){
        return data;
    }

    @Override
    public String toString(){
        // Prints every field using its JSON key name rather than its Java name, for logging.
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
