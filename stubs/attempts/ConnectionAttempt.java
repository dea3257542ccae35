/* Stand-in for the VPN SDK's connection attempt (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package attempts;

public class ConnectionAttempt {
    public long startTime;
}
