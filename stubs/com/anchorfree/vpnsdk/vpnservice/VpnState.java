/* Stand-in for the VPN SDK's VpnState (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.vpnservice;

public class VpnState {
}
