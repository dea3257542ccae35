/* Stand-in for the VPN SDK's PingResult (part of the VPN SDK stand-in). */
package com.anchorfree.pingtool;

public class PingResult {
}
