/* Stand-in for the VPN SDK's ClientHolder (part of the VPN SDK stand-in). */
package transport;

public class ClientHolder {
}
