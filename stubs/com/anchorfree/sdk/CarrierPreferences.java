/* Stand-in for the VPN SDK's carrier preferences (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;
import backend.CarrierCache;

public class CarrierPreferences extends CarrierCache {
    public static final Logger LOG = new Logger("CarrierPreferences");
    public final PreferenceHost preferences;
    public final String carrierId;
    public String cacheKey;

    public CarrierPreferences(PreferenceHost preferences, String carrierId) {
        this.preferences = preferences;
        this.carrierId = carrierId;
    }
}
