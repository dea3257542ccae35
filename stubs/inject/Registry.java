/* Stand-in for the VPN SDK's component registry (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package inject;

public class Registry {
    public interface Factory<T> {
    }
}
