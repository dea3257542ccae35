/*
 * Mutable holder for a category listener and a key, with one shared static slot.
 */
package app.download;

public class DownloadHolder {

    public static DownloadHolder instance;

    public CategoryListener callback;

    public String key;

}
