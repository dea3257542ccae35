/* Stand-in for the VPN SDK's service target (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package j3;

public class m_2 {
    
}
