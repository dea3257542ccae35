/* Stand-in for the VPN SDK's HydraProxyService (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.transporthydra.proxyservice;

public class HydraProxyService {
}
