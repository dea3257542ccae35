/* Stand-in for the VPN SDK's transport metric collector (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package metrics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TransportMetricCollector {
    public final List<MetricListener> listeners = new CopyOnWriteArrayList<>();
}
