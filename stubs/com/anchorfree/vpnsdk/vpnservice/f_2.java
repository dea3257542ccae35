/* Stand-in for the VPN SDK's VPN control service binder (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;
import remote.TaskResultCallback;

public interface f_2 {
    void f(String name, String value, Bundle extras, TaskResultCallback callback);

    Object h();

    Object o();
}
