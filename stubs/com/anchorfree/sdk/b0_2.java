/* Stand-in for the VPN SDK's b0_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class b0_2 {
}
