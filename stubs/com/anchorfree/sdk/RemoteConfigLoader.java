/* Stand-in for the VPN SDK's RemoteConfigLoader (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class RemoteConfigLoader {
}
