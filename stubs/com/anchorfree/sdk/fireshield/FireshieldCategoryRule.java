/* Stand-in for the VPN SDK's Fireshield category rule (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk.fireshield;

import com.anchorfree.sdk.gson.BundleTypeAdapterFactory;
import com.google.gson.TypeAdapterFactory;

public class FireshieldCategoryRule {
    public static final TypeAdapterFactory SERIALIZER = new BundleTypeAdapterFactory();
}
