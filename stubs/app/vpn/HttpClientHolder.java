/* Stand-in for the VPN SDK's HTTP client holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import okhttp3.OkHttpClient;

public class HttpClientHolder {
    public OkHttpClient client = new OkHttpClient();
}
