/* Stand-in for the VPN SDK's serializable config (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.model;

import com.anchorfree.sdk.gson.BundleTypeAdapterFactory;
import com.google.gson.TypeAdapterFactory;

public class SerializableConfig {
    public static final TypeAdapterFactory SERIALIZER = new BundleTypeAdapterFactory();
}
