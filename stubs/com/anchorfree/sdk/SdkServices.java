/* Stand-in for the VPN SDK's SdkServices (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class SdkServices {
}
