/* Stand-in for the VPN SDK's remote config sync (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

public class RemoteConfigSync {
    public Object configParser;
    public Object configStorage;
    public Object fetcherFactory;
}
