package app.resources;

/** A saved file's name: prefix, time stamp, extension. */
public class FileNameUtils {
    /**
     * Plain concatenation, so ext must carry its own dot. For example ("img_", "123", ".png")
     * gives "img_123.png".
     */
    public static String createFileName(String prefix, String stamp, String ext) {
        return prefix + stamp + ext;
    }
}
