package app.model;

/** One trending video of the video API (video_name, thumbnail, video_url). */
public class VideoItem {
    /**
     * Each field is null until it is set. Nothing here checks them.
     */
    public String name, thumbnail, url;
}
