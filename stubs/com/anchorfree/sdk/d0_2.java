/* Stand-in for the VPN SDK's d0_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class d0_2 {
}
