package app.modedp;

/** The DP detail screen as DetailState's activity. */
public interface DetailHost {
}
