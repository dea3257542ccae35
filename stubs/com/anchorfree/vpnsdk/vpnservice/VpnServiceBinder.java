/* Stand-in for the VPN SDK's VPN service binder (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.IInterface;
import android.os.RemoteException;
import app.remote.RemoteVpnConnection;

public interface VpnServiceBinder extends IInterface {
    void stopVpn(String reason, RemoteVpnConnection callback) throws RemoteException;

    j_2 getState();

    VpnServiceInfo getConnectionStatus();
}
