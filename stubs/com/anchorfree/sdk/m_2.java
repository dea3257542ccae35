/* Stand-in for the VPN SDK's m_2 (part of the VPN SDK stand-in). */
package com.anchorfree.sdk;

public class m_2 {
}
