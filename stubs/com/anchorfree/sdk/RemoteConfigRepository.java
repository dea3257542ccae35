/* Stand-in for the VPN SDK's RemoteConfigRepository (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class RemoteConfigRepository {
}
