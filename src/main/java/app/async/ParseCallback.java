/*
 * Turns a raw ApiResponse callback into a typed one: the body is parsed first as RawResponse to
 * read its status, and only a status of OK or UNLIMITED leads to a second parse into the requested
 * type for the delegate. Other statuses and any exception become ApiException subclasses, which
 * are logged and passed to the delegate's onError.
 */
package app.async;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import callbacks.ResultCallback;
import app.api.error.ApiException;
import app.api.error.HttpStatusException;
import app.api.error.UnauthorizedException;
import app.logging.Logger;
import model.RawResponse;
import app.http.Request2;
import responses.ApiResponse;
import transport.ClientFactory;
import transport.ClientHolder;

public class ParseCallback<T> implements ResultCallback<ApiResponse> {

    public static final Logger log = new Logger("NetworkCallback");
    /**
     * contains() matches exactly, so the status check is case-sensitive.
     */
    public static final Set<String> validStatuses = new HashSet<>(Arrays.asList("OK", "UNLIMITED"));

    public final ClientFactory transport;
    public final ResultCallback<T> delegate;
    public final Class<T> type;

    public ParseCallback(ClientFactory transport, Class<T> type, ResultCallback<T> callback) {
        this.transport = transport;
        this.delegate = callback;
        this.type = type;
    }

    @Override
    public void onResponse(Request2 request, ApiResponse response) {
        String body = response.body;
        try {
            RawResponse raw = (RawResponse) com.google.gson.internal.Primitives.wrap(RawResponse.class).cast(((ClientHolder) transport).parser.fromJson(body, RawResponse.class));

            if (validStatuses.contains(raw.getStatus())) {
                T result = (T) com.google.gson.internal.Primitives.wrap(type).cast(((ClientHolder) transport).parser.fromJson(body, type));
                delegate.onResponse(request, result);
            } else {
                // Both UNAUTHORIZED and NOT_AUTHORIZED map to UnauthorizedException; a status of
                // ERROR with code 400, for example, becomes an HttpStatusException carrying 400,
                // ERROR and the body's message.
                onError(!"UNAUTHORIZED".equals(raw.getStatus()) && !"NOT_AUTHORIZED".equals(raw.getStatus())
                        ? new HttpStatusException(request, response.code, raw.getStatus(), raw.getMessage())
                        : new UnauthorizedException(request, "NOT_AUTHORIZED", ""));
            }
        } catch (Exception e) {
            log.error(e, "");
            // Code 0 with PARSE_EXCEPTION marks this path, and the full body goes into the
            // message; it also catches anything thrown by the delegate's onResponse.
            onError(new HttpStatusException(request, 0, "PARSE_EXCEPTION", "Unable to parse: " + body));
        }
    }

    @Override
    public void onError(ApiException exception) {
        log.error(exception, "");
        delegate.onError(exception);
    }
}
