/* Stand-in for the VPN SDK's CnlBlockedException (part of the VPN SDK stand-in). */
package com.anchorfree.sdk.exceptions;

public class CnlBlockedException {
}
