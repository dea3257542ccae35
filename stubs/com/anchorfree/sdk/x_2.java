/* Stand-in for the VPN SDK's x_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class x_2 {
}
