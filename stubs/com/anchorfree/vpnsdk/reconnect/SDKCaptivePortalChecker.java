/* Stand-in for the VPN SDK's SDKCaptivePortalChecker (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.reconnect;

public class SDKCaptivePortalChecker {
}
