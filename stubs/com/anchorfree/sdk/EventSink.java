/* Stand-in for the VPN SDK's EventSink (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class EventSink {
}
