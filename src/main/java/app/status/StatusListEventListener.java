package app.status;

/** The status list screen as StatusListHolder's listener. */
public interface StatusListEventListener {
}
