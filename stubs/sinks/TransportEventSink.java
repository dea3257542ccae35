/* Stand-in for the VPN SDK's TransportEventSink (part of the VPN SDK stand-in). */
package sinks;

public interface TransportEventSink {
}
