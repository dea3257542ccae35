/* Stand-in for the VPN SDK's SessionManager (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class SessionManager {
}
