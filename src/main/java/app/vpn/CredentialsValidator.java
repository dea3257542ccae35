/*
 * A single check on a value and flag against a transport factory, which signals rejection by
 * throwing CnlBlockedException.
 */
package app.vpn;

import com.anchorfree.sdk.exceptions.CnlBlockedException;

public interface CredentialsValidator {
    void validate(String value, boolean enabled, TransportFactory transportFactory) throws CnlBlockedException, InterruptedException;
}
