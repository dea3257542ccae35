/* Stand-in for the VPN SDK's h0_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class h0_2 {
}
