/* Stand-in for the VPN SDK's VPN service data listener (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

public interface DataListener {
}
