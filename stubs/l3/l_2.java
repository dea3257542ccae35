/* Stand-in for the VPN SDK's l_2 (part of the VPN SDK stand-in). */
package l3;

public class l_2 {
}
