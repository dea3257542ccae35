/* Stand-in for the VPN SDK's Hydra proxy service (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.transporthydra.proxyservice;

public class HydraProxyService {
}
