/* Stand-in for the VPN SDK's ConfigFileFetcher (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class ConfigFileFetcher {
}
