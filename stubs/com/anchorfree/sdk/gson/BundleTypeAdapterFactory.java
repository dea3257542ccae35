/* Stand-in for the VPN SDK's Gson adapter factory; the stand-in adds no adapter (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class BundleTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null leaves every type, Bundles included, to Gson's other adapters.
        return null;
    }
}
