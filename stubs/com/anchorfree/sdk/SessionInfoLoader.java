/* Stand-in for the VPN SDK's session info loader (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;

public class SessionInfoLoader {
    public static final Logger LOG = new Logger("SessionInfoLoader");
}
