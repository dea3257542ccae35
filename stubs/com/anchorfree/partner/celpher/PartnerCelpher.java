/* Stand-in for the VPN SDK's PartnerCelpher (part of the VPN SDK stand-in). */
package com.anchorfree.partner.celpher;

public class PartnerCelpher {
}
