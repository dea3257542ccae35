/* Stand-in for the VPN SDK's request parameters: the connection type (also named models/requests.RequestParams) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.request;

public class RequestParams {
    public static final RequestParams HYDRA_TCP = new RequestParams("hydra-tcp");
    public static final RequestParams OPENVPN_AUTO = new RequestParams("openvpn");
    public static final RequestParams OPENVPN_TCP = new RequestParams("openvpn-tcp");
    public static final RequestParams OPENVPN_UDP = new RequestParams("openvpn-udp");
    public final String type;

    public RequestParams(String type) {
        this.type = type;
    }
}
