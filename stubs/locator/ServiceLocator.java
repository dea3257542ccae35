/* Stand-in for the VPN SDK's ServiceLocator (part of the VPN SDK stand-in). */
package locator;

public class ServiceLocator {
}
