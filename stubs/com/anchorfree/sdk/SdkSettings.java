/* Stand-in for the VPN SDK's SdkSettings (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class SdkSettings {
}
