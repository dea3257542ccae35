/* Stand-in for the VPN SDK's q_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class q_2 {
}
