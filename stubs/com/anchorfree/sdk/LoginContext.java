/* Stand-in for the VPN SDK's LoginContext (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class LoginContext {
}
