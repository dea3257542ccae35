package app.transport.connect;

import app.config.ConfigItem;
import app.config.ConfigRequest;

import java.util.List;

/**
 * Selects list of transports for connect
 */
public interface TransportSelector {

    /**
     * Returns the transports to try, in order.
     */
    List<ConfigItem> select(ConfigRequest config);

}
