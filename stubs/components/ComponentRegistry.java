/* Stand-in for the VPN SDK's ComponentRegistry (part of the VPN SDK stand-in). */
package components;

public class ComponentRegistry {
}
