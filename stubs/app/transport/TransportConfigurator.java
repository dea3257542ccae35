/* Stand-in for the VPN SDK's transport configurator (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.transport;

public class TransportConfigurator {
}
