/* Stand-in for the VPN SDK's ping command (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package diagnostics;

import app.logging.Logger;

public class PingCommand {
    public Logger log = new Logger("PingCommand");
}
