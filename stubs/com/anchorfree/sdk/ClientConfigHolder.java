/* Stand-in for the VPN SDK's ClientConfigHolder (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class ClientConfigHolder {
}
