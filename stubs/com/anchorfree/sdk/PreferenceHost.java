/* Stand-in for the VPN SDK's PreferenceHost (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class PreferenceHost {
}
