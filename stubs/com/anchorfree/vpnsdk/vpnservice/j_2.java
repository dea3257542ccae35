/*
 * Stand-in for the VPN SDK's VPN state enum (VPNState). The order is the one the app's state switch
 * (BaseVpnActivity.ConnectionStateMap) was compiled against: 1 CONNECTED, 2 IDLE, 3 PAUSED,
 * 4-6 connecting.
 */
package com.anchorfree.vpnsdk.vpnservice;

public enum j_2 {
    DISCONNECTING, CONNECTED, IDLE, PAUSED, CONNECTING_VPN, CONNECTING_CREDENTIALS, CONNECTING_PERMISSIONS, ERROR
}
