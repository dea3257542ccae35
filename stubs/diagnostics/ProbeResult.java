/* Stand-in for the VPN SDK's network probe result (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package diagnostics;

public class ProbeResult {
    public final String name;
    public final String result;
    public final String address;
    public final boolean ok;
    public final boolean skipped;

    public ProbeResult(String name, String result, String address, boolean ok, boolean skipped) {
        this.name = name;
        this.result = result;
        this.address = address;
        this.ok = ok;
        this.skipped = skipped;
    }
}
