/* Stand-in for the VPN SDK's TransportLoader (part of the VPN SDK stand-in). */
package loader;

public class TransportLoader {
}
