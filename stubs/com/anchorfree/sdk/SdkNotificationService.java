/* Stand-in for the VPN SDK's notification service (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

public class SdkNotificationService {
}
