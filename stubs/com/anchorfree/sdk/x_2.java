/* Stand-in for the VPN SDK's remote config sync (obfuscated form) (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

public class x_2 {
    
}
