/* Stand-in for the VPN SDK's ConfigFileSpec (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class ConfigFileSpec {
}
