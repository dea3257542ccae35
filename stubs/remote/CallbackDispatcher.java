/* Stand-in for the VPN SDK's remote callback dispatcher (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package remote;

public class CallbackDispatcher {
    
}
