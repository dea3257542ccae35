/* Stand-in for the VPN SDK's b_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class b_2 {
}
