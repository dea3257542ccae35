package app.consent;

/**
 * Class for the errors that occur during the consent flow.
 */
public class FormError {

    /**
     * Constructor for the Form Error.
     *
     * @param errorCode code of the error
     * @param message the message of the error
     */
    public FormError(int errorCode, String message) {
    }
}
