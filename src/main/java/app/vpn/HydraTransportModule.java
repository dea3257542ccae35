/*
 * Builds a TransportConfig that ties a fixed transport name to its factory class and credentials
 * source class through ClassSpec.
 */
package app.vpn;

import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;

import spec.ClassSpec;

public class HydraTransportModule {
    public static TransportConfig createHydraConfig() {
        return new TransportConfig("hydra", ClassSpec.of(HydraTransportFactory.class), ClassSpec.of(HydraCredentialsSource.class));
    }
}
