/* Stand-in for the VPN SDK's carrier config (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

public class CarrierConfig {
    public final PreferenceHost preferences;
    public final String carrierId;

    public CarrierConfig(PreferenceHost preferences, String carrierId) {
        this.preferences = preferences;
        this.carrierId = carrierId;
    }
}
