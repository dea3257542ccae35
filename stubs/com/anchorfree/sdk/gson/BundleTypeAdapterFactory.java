/* Stand-in for the VPN SDK's BundleTypeAdapterFactory (part of the VPN SDK stand-in). */
package com.anchorfree.sdk.gson;

public class BundleTypeAdapterFactory {
}
