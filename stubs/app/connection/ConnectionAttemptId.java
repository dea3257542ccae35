/* Stand-in for the VPN SDK's connection attempt id (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.connection;

public class ConnectionAttemptId {
    public String id = "";
}
