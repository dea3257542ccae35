/* Stand-in for the VPN SDK's v_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class v_2 {
}
