package app.modedp;

/** The DP list screen as ListRequestState's callback. */
public interface DpListCallback {
}
