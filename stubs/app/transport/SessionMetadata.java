/* Stand-in for the VPN SDK's session metadata (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.transport;

import app.config.ConfigItem;

import java.util.ArrayList;
import java.util.List;

public class SessionMetadata {
    public List<ConfigItem> b = new ArrayList<>();
}
