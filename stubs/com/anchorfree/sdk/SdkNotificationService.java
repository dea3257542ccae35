/* Stand-in for the VPN SDK's SdkNotificationService (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class SdkNotificationService {
}
