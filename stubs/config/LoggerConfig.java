/* Stand-in for the VPN SDK's logger settings (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package config;

import java.util.HashSet;
import java.util.Set;

public class LoggerConfig {
    public static final Set<String> keys = new HashSet<>();
    public int level;
}
