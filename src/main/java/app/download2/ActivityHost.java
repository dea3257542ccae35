package app.download2;

/**
 * The screen a FileListAdapter reports to (InstaViewActivity).
 */
public interface ActivityHost {
}
