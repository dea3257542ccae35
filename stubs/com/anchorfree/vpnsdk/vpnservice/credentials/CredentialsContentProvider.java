/* Stand-in for the VPN SDK's CredentialsContentProvider (part of the VPN SDK stand-in). */
package com.anchorfree.vpnsdk.vpnservice.credentials;

public class CredentialsContentProvider {
}
