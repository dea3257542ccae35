package app.modedp;

/** The pending DP detail request: the screen that gets the answer and the DP id. */
public class DetailState {
    /**
     * Static: one pending detail request is held for the whole app.
     */
    public static DetailState instance;

    public DetailHost activity;
    public int dpId;
}
