package app.consent;

/**
 * Implement this interface to receive successful consent form loads.
 */
public interface ConsentSuccessListener {
    /**
     * Called when the required form was successfully loaded.
     */
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
