/* Stand-in for the VPN SDK's ConfigSource (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class ConfigSource {
}
