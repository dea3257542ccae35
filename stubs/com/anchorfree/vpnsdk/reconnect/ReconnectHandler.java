/* Stand-in for the VPN SDK's ReconnectHandler (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.reconnect;

public class ReconnectHandler {
}
