/* Stand-in for the VPN SDK's ConnectionInfo (part of the VPN SDK stand-in). */
package info;

public class ConnectionInfo {
}
