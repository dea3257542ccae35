/*
 * Orders a request's config items with a LastUsedComparator built from this selector, then stamps
 * the first item's id in lastUsedTimes with the current time.
 */
package app.transport.connect;

import app.config.ConfigItem;
import app.config.ConfigRequest;
import app.session.LastUsedComparator;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LruTransportSelector implements TransportSelector {

    public final Map<String, Long> lastUsedTimes = new HashMap<>();

    @Override
    public List<ConfigItem> select(ConfigRequest configRequest) {

        // Sorting a LinkedList copy leaves the request's own item list in its original order.
        LinkedList<ConfigItem> configs = new LinkedList<>(configRequest.getItems());

        Collections.sort(configs, new LastUsedComparator(this));

        // An empty item list makes get(0) throw IndexOutOfBoundsException before any time is
        // recorded.
        ConfigItem head = configs.get(0);
        lastUsedTimes.put(head.getId(), System.currentTimeMillis());
        return configs;
    }

}
