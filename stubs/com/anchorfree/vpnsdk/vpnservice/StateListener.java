/* Stand-in for the VPN SDK's StateListener (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.vpnservice;

public interface StateListener {
}
