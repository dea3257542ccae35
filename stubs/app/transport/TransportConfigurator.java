/* Stand-in for the VPN SDK's TransportConfigurator (part of the VPN SDK stand-in). */
package app.transport;

public class TransportConfigurator {
}
