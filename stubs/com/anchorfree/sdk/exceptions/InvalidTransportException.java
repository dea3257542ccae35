/* Stand-in for the VPN SDK's unknown transport error (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk.exceptions;

import app.vpn.exception.VpnException;

public class InvalidTransportException extends VpnException {
    public InvalidTransportException() {
        super("invalid transport");
    }
}
