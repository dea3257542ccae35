package app.model;

import java.util.ArrayList;
import java.util.List;

/** The trending list as last tapped. */
public class VideoHolder {
    /**
     * Static and mutable, so every screen that reads the trending list shares it.
     */
    public static List<VideoItem> videos = new ArrayList<>();
}
