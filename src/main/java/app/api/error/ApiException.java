/*
 * Base checked exception for API failures; extending IOException lets callers catch it wherever
 * I/O errors are declared.
 */
package app.api.error;

import java.io.IOException;

/**
 * General api exception
 */
public class ApiException extends IOException {

    public static final int DEFAULT_CODE = 0;

    public ApiException() {

    }

    public ApiException(String msg) {
        super(msg);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }

}
