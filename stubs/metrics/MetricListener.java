/* Stand-in for the VPN SDK's transport metric listener (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package metrics;

public interface MetricListener {
}
