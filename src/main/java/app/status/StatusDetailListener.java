package app.status;

/** The status detail screen as StatusDetailHolder's listener. */
public interface StatusDetailListener {
}
