/* Stand-in for the VPN SDK's r_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class r_2 {
}
