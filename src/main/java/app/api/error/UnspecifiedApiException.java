/*
 * ApiException subtype with no message or cause, built only through the implicit no-argument
 * constructor.
 */
package app.api.error;

public class UnspecifiedApiException extends ApiException {
}
