/* Stand-in for the VPN SDK's NotificationService (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class NotificationService {
}
