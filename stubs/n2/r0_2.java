/* Stand-in for the VPN SDK's r0_2 (part of the VPN SDK stand-in). */
package n2;

public class r0_2 {
}
