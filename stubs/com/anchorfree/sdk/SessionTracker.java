/* Stand-in for the VPN SDK's SessionTracker (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class SessionTracker {
}
