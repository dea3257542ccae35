/* Stand-in for the VPN SDK's m0_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class m0_2 {
}
