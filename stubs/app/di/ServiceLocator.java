/* Stand-in for the VPN SDK's service locator (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.di;

import java.util.Map;

public class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator getInstance() {
        return INSTANCE;
    }

    public <T> T get(Class<T> type, Map<String, Object> args) {
        return null;
    }
}
