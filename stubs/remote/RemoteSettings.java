/* Stand-in for the VPN SDK's RemoteSettings (part of the VPN SDK stand-in). */
package remote;

public class RemoteSettings {
}
