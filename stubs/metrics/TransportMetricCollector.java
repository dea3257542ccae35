/* Stand-in for the VPN SDK's TransportMetricCollector (part of the VPN SDK stand-in). */
package metrics;

public class TransportMetricCollector {
}
