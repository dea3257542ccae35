/* Stand-in for the VPN SDK's l0_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class l0_2 {
}
