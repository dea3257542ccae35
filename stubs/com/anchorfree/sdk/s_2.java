/* Stand-in for the VPN SDK's s_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class s_2 {
}
