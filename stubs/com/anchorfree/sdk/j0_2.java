/* Stand-in for the VPN SDK's client config holder (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class j0_2 {
    public Executor b = Executors.newSingleThreadExecutor();
    public r_2 d;
    public Gson e = new Gson();

    public void d() {
    }
}
