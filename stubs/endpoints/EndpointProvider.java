/* Stand-in for the VPN SDK's backend URL provider (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package endpoints;

public class EndpointProvider {
    public String url = "";

    public String getUrl() {
        return url;
    }
}
