package app.api.error;

import app.http.Request2;

/**
 * HttpStatusException with the status code fixed at 401, taking request, URL and response body.
 */
public class UnauthorizedException extends HttpStatusException {

    public UnauthorizedException(Request2 request, String url, String body) {
        super(request, 401, url, body);
    }
}
