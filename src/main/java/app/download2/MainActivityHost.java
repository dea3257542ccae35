package app.download2;

/**
 * The screen a StoryTrayAdapter reports to (InstaMainActivity).
 */
public interface MainActivityHost {
}
