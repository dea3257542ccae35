/* Stand-in for the VPN SDK's g_2 (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.vpnservice;

public class g_2 {
}
