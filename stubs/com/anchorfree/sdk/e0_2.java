/* Stand-in for the VPN SDK's e0_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class e0_2 {
}
