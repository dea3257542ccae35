/* Stand-in for the VPN SDK's VpnServiceInfo (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.vpnservice;

public class VpnServiceInfo {
}
