/* Stand-in for the VPN SDK's Hydra credentials source; only named by class. */
package com.anchorfree.sdk;

public class HydraCredentialsSource implements credentials.CredentialsPreloader {
}
