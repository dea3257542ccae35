/* Stand-in for the VPN SDK's backend request (also named requests.Request) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.http;

public class Request2 {
    public String url;

    @Override
    public String toString() {
        return "Request{" + url + "}";
    }
}
