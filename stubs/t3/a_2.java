/* Stand-in for the VPN SDK's a_2 (part of the VPN SDK stand-in). */
package t3;

public class a_2 {
}
