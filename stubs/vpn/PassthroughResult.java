/* Stand-in for the VPN SDK's probe result (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package vpn;

import diagnostics.ProbeResult;

public class PassthroughResult {
    public final Object source;
    public final ProbeResult result;
    public final Object listener;
    public final Object extra;

    public PassthroughResult(Object source, ProbeResult result, Object listener, Object extra) {
        this.source = source;
        this.result = result;
        this.listener = listener;
        this.extra = extra;
    }
}
