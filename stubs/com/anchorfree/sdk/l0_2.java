/* Stand-in for the VPN SDK's SDK core singleton (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import java.util.concurrent.Executor;

public class l0_2 {
    private static final l0_2 INSTANCE = new l0_2();
    public static final Executor j = Runnable::run;
    public EventSink e = new EventSink();
    public z_2 f = new z_2();

    public static l0_2 c() {
        return INSTANCE;
    }
}
