/* Stand-in for the VPN SDK's config source (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;

public class ConfigSource {
    public static final Logger LOG = new Logger("ConfigSource");
}
