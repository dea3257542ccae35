package app.consent;

/** The consent form a successful load hands to ConsentSuccessListener. */
public interface ConsentForm {
}
