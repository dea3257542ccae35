/* Stand-in for the VPN SDK's f_2 (part of the VPN SDK stand-in). */
package l3;

public class f_2 {
}
