/* Stand-in for the VPN SDK's CarrierPreferences (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class CarrierPreferences {
}
