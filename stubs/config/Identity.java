/* Stand-in for the VPN SDK's backend URL provider (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package config;

public class Identity {
    public String url = "";

    public String provideUrl() {
        return url;
    }

    public String provideFallback() {
        return url;
    }
}
