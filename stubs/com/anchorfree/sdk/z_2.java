/* Stand-in for the VPN SDK's z_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class z_2 {
}
