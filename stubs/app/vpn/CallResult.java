/* Stand-in for the VPN SDK's result of a report call (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

public class CallResult {
    public final String errorCode;

    public CallResult(String errorCode) {
        this.errorCode = errorCode;
    }
}
