/* Stand-in for the VPN SDK's component factory (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package components;

public class ComponentFactory {
    
}
