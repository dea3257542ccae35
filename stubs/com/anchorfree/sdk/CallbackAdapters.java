/* Stand-in for the VPN SDK's CallbackAdapters (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class CallbackAdapters {
}
