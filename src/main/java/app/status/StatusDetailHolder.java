/*
 * Shared static slot holding the detail listener and the status id to request.
 */
package app.status;

public class StatusDetailHolder {

    public static StatusDetailHolder instance;

    public StatusDetailListener listener;
    public int statusId;

}
