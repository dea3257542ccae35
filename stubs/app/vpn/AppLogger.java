/* Stand-in for the VPN SDK's app logger holder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.vpn;

import app.logging.Logger;

public class AppLogger {
    public static final Logger LOGGER = new Logger("AppLogger");
}
