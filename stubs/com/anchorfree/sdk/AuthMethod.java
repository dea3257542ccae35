/* Stand-in for the VPN SDK's login method (the code also names it androidx.appcompat.widget.n_2). */
package com.anchorfree.sdk;

public class AuthMethod {
    public final String type;
    public final int kind;

    public AuthMethod(String type, int kind) {
        this.type = type;
        this.kind = kind;
    }

    /** The access token of a token-based method (sent as access_token); null for anonymous. */
    public String token;
}
