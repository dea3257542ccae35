/* Stand-in for the VPN SDK's orders config items by last use (least recently used first) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.session;

import app.config.ConfigItem;
import app.transport.connect.LruTransportSelector;

import java.util.Comparator;

public class LastUsedComparator implements Comparator<ConfigItem> {
    public final LruTransportSelector selector;

    public LastUsedComparator(LruTransportSelector selector) {
        this.selector = selector;
    }

    @Override
    public int compare(ConfigItem a, ConfigItem b) {
        Long ta = selector.lastUsedTimes.get(a.getId());
        Long tb = selector.lastUsedTimes.get(b.getId());
        return Long.compare(ta == null ? 0L : ta, tb == null ? 0L : tb);
    }
}
