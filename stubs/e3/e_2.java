/* Stand-in for the VPN SDK's e_2 (part of the VPN SDK stand-in). */
package e3;

public class e_2 {
}
