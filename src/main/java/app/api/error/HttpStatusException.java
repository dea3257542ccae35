/*
 * Signals an HTTP error response; the message joins the request's toString with the URL, while
 * status code, body and URL stay readable as public final fields.
 */
package app.api.error;

import app.http.Request2;

/**
 * Thrown on http error
 */
public class HttpStatusException extends ApiException {

    public final int statusCode;
    public final String body;
    public final String url;

    public HttpStatusException(Request2 request, int statusCode, String url, String body) {
        super("Error on request " + request.toString() + " " + url);
        this.statusCode = statusCode;
        this.body = body;
        this.url = url;
    }
}
