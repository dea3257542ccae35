/*
 * ApiException subtype that carries only a cause, built from any Throwable.
 */
package app.api.error;

public class ApiWrapperException extends ApiException {

    public ApiWrapperException(Throwable cause) {
        super(cause);
    }
}
