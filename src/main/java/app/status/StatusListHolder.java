/*
 * Shared static slot holding the status list listener and its request parameters: category, sort,
 * search text, page and query.
 */
package app.status;

public class StatusListHolder {

    public static StatusListHolder instance;

    public StatusListEventListener listener;
    public int categoryId;
    public String sortType;
    public String searchText;
    public int page;
    public String query;

}
