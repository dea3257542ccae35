package app.consent;

/**
 * Implement this interface to receive form error callbacks.
 */
public interface ConsentErrorListener {
    /**
     * Called with a form error.
     *
     * @param error a {@link FormError} object containing error code and message.
     */
    void onFormError(FormError error);
}
