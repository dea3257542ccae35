/* Stand-in for the VPN SDK's InvalidTransportException (part of the VPN SDK stand-in). */
package com.anchorfree.sdk.exceptions;

public class InvalidTransportException {
}
