package app.consent;

/**
 * Implement this interface to receive failed form callbacks.
 */
public interface ConsentFailureListener {
    /**
     * Called when loading the form to collect user consent failed.
     *
     * @param formError a {@link FormError} object containing error code and message.
     */
    void onConsentFormLoadFailure(FormError formError);
}
