/* Stand-in for the VPN SDK's MetricListener (part of the VPN SDK stand-in). */
package metrics;

public interface MetricListener {
}
