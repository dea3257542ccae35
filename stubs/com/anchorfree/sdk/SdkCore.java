/* Stand-in for the VPN SDK's SdkCore (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class SdkCore {
}
