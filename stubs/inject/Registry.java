/* Stand-in for the VPN SDK's Registry (part of the VPN SDK stand-in). */
package inject;

public class Registry {
}
