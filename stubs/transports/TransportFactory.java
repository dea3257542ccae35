/*
 * Stand-in for the VPN SDK's OpenVPN transport module (also named extratransport.ExtraTransports):
 * the TCP and UDP transport configs registered after Hydra.
 */
package transports;

import app.vpn.TransportConfig;
import spec.ClassSpec;

public class TransportFactory {
    public static class OpenVpnTransport implements transport.VpnTransport {
    }

    public static class OpenVpnCredentialsSource implements credentials.CredentialsPreloader {
    }

    public static TransportConfig createPrimaryConfig() {
        return new TransportConfig("openvpn_tcp", ClassSpec.of(OpenVpnTransport.class), ClassSpec.of(OpenVpnCredentialsSource.class));
    }

    public static TransportConfig createSecondaryConfig() {
        return new TransportConfig("openvpn_udp", ClassSpec.of(OpenVpnTransport.class), ClassSpec.of(OpenVpnCredentialsSource.class));
    }
}
