package nativeads;

/** The content-ad rows; drawn as the install-ad rows are. */
public class ContentAdRenderer extends InstallAdRenderer {
    /**
     * Adds nothing; layoutId goes to InstallAdRenderer.
     */
    public ContentAdRenderer(int layoutId) {
        super(layoutId);
    }
}
