/* Stand-in for the VPN SDK's SharedPreferenceHost (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class SharedPreferenceHost {
}
