/* Stand-in for the VPN SDK's service locator (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package locator;

public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator instance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type, Object args) {
        return null;
    }

    public <T> T getOrNull(Class<T> type, Object args) {
        return null;
    }
}
