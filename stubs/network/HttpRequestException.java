/* Stand-in for the VPN SDK's HTTP request error (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package network;

public class HttpRequestException extends Exception {
    public HttpRequestException(Throwable cause) {
        super(cause);
    }
}
