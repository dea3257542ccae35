/* Stand-in for the VPN SDK's CarrierConfig (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class CarrierConfig {
}
