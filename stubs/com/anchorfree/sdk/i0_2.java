/* Stand-in for the VPN SDK's configuration builder (UnifiedSDKConfig.Builder). */
package com.anchorfree.sdk;

public class i0_2 {
    /** Builds. */
    public UnifiedSDKConfig a() {
        return new UnifiedSDKConfig(this);
    }
}
