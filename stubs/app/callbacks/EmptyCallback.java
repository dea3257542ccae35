/* Stand-in for the VPN SDK's no-op service callback (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.callbacks;

public class EmptyCallback {
    public static final ServiceCallback NO_OP = value -> {
    };
}
