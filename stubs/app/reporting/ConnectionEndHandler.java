/* Stand-in for the VPN SDK's ConnectionEndHandler (part of the VPN SDK stand-in). */
package app.reporting;

public class ConnectionEndHandler {
}
