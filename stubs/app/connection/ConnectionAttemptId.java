/* Stand-in for the VPN SDK's ConnectionAttemptId (part of the VPN SDK stand-in). */
package app.connection;

public class ConnectionAttemptId {
}
