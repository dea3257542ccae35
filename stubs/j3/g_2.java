/* Stand-in for the VPN SDK's g_2 (part of the VPN SDK stand-in). */
package j3;

public class g_2 {
}
