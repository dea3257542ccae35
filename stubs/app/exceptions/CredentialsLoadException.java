/* Stand-in for the VPN SDK's credentials load error with its tracking fields (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.exceptions;

import app.vpn.exception.VpnException;

import java.util.Map;

public class CredentialsLoadException extends VpnException {
    public final Map<String, String> fields;

    public CredentialsLoadException(Map<String, String> fields, VpnException cause) {
        super("credentials load failed", cause);
        this.fields = fields;
    }
}
