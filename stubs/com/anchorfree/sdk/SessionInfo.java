/* Stand-in for the VPN SDK's SessionInfo (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class SessionInfo {
}
