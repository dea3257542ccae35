package app.consent;

/**
 * Holds a single consent flag.
 */
public class ConsentStatus {
    /**
     * The flag defaults to false until it is set.
     */
    public boolean enabled;
}
