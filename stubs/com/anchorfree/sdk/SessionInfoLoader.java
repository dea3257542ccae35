/* Stand-in for the VPN SDK's SessionInfoLoader (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class SessionInfoLoader {
}
