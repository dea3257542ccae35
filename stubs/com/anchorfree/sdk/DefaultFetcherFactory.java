/* Stand-in for the VPN SDK's DefaultFetcherFactory (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class DefaultFetcherFactory {
}
