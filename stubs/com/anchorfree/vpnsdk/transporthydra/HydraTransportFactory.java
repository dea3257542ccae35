/* Stand-in for the VPN SDK's Hydra transport (native); only named by class, no tunnel is opened. */
package com.anchorfree.vpnsdk.transporthydra;

public class HydraTransportFactory implements transport.VpnTransport {
}
