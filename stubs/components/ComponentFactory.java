/* Stand-in for the VPN SDK's ComponentFactory (part of the VPN SDK stand-in). */
package components;

public class ComponentFactory {
}
