/* Stand-in for the VPN SDK's blocked-network error (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk.exceptions;

import app.vpn.exception.VpnException;

public class CnlBlockedException extends VpnException {
    public CnlBlockedException(String message) {
        super(message);
    }
}
