/* Stand-in for the VPN SDK's VpnServiceBinder (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.vpnservice;

public interface VpnServiceBinder {
}
