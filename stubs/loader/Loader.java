/* Stand-in for the VPN SDK's Loader (part of the VPN SDK stand-in). */
package loader;

public class Loader {
}
