package app.modedp;

/** The pending DP list request: the screen that gets the answer and the request's parameters. */
public class ListRequestState {
    /**
     * Static: one set of list request parameters is held for the whole app.
     */
    public static ListRequestState instance;

    public DpListCallback callback;
    public int categoryId;
    public String sortBy;
    public String filterText;
    public int page;
    public String searchText;
}
