/* Stand-in for the VPN SDK's ConnectionAttempt (part of the VPN SDK stand-in). */
package attempts;

public class ConnectionAttempt {
}
