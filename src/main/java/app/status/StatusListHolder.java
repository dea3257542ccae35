package app.status;

public class StatusListHolder {

    /**
     * Single shared instance; its fields describe the current list request.
     */
    public static StatusListHolder instance;

    public WhatsappClickListener listActivity;
    public String title;
    public String type;
    public int pageSize;
    public int pageNumber;
    public String pageToken;

}
