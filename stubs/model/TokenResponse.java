/* Stand-in for the VPN SDK's login answer (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package model;

public class TokenResponse {
    public String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
