/* Stand-in for the VPN SDK's partner backend refusal; the content is the backend's result code
 * (NOT_AUTHORIZED, TRAFFIC_EXCEED, ...). */
package com.anchorfree.sdk.exceptions;

import app.vpn.exception.VpnException;

public class PartnerApiException extends VpnException {
    public final String content;

    public PartnerApiException(String content) {
        super("partner backend: " + content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
