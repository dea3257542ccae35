/* Stand-in for the VPN SDK's running session (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package l3;

public class l_2 {
    
}
