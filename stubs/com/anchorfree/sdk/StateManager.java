/* Stand-in for the VPN SDK's StateManager (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class StateManager {
}
