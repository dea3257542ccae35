/* Stand-in for the VPN SDK's configuration (built by i0_2, its builder). */
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    public UnifiedSDKConfig(i0_2 builder) {
    }

    public static i0_2 newBuilder() {
        return new i0_2();
    }
}
