/* Stand-in for the VPN SDK's c_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class c_2 {
}
