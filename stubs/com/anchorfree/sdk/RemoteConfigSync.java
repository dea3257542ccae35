/* Stand-in for the VPN SDK's RemoteConfigSync (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class RemoteConfigSync {
}
