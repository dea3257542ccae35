package app.status;

/** The status list screen as StatusListHolder's listener (the code also names it WhatsappClickListener). */
public interface StatusListEventListener {
}
