/* Stand-in for the VPN SDK's x0_2 (part of the VPN SDK stand-in). */
package n2;

public class x0_2 {
}
