/* Stand-in for the VPN SDK's VPN control service interface (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IBinder;
import android.os.IInterface;

public interface IVpnControlService extends IInterface {
    abstract class Stub {
        public static class Proxy implements IVpnControlService {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
