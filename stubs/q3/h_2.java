/* Stand-in for the VPN SDK's h_2 (part of the VPN SDK stand-in). */
package q3;

public class h_2 {
}
