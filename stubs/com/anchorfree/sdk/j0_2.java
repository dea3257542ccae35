/* Stand-in for the VPN SDK's j0_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class j0_2 {
}
