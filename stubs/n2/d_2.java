/* Stand-in for the VPN SDK's d_2 (part of the VPN SDK stand-in). */
package n2;

public class d_2 {
}
