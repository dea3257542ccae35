/* Stand-in for the VPN SDK's FireshieldCategoryRule (part of the VPN SDK stand-in). */
package com.anchorfree.sdk.fireshield;

public class FireshieldCategoryRule {
}
