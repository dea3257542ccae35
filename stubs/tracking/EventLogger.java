/* Stand-in for the VPN SDK's event logger (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package tracking;

public class EventLogger {
    public Object store;
    public Object parser;
}
