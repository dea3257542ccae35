/* Stand-in for the VPN SDK's VPN service helper (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

public class ServiceHelper {
    public static void execute(ServiceHelper helper) {
    }
}
