/* Stand-in for the VPN SDK's ConnectionAttempt (part of the VPN SDK stand-in). */
package connection;

public class ConnectionAttempt {
}
