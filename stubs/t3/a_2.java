/* Stand-in for the VPN SDK's reconnect parameters (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package t3;

public class a_2 {
    
}
