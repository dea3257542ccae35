/* Stand-in for the VPN SDK's remote service source (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package remote;

public class RemoteServiceSource {
    public CallbackDispatcher callbackHandler = new CallbackDispatcher();
}
