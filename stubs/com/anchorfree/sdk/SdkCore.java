/* Stand-in for the VPN SDK's SDK core (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

public class SdkCore {
    public SdkServices services = new SdkServices();
    public Executor callbackExecutor = Runnable::run;
}
