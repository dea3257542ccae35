/* Stand-in for the VPN SDK's EventListener (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.vpnservice;

public interface EventListener {
}
