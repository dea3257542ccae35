/* Stand-in for the VPN SDK's reconnect handler (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.reconnect;

public class ReconnectHandler {
    public boolean reconnecting;
}
