/*
 * Gathers the context, Gson, j0_2 config, r_2 repository and m_2 helper as a Registry factory for
 * RemoteConfigLoader.
 */
package app.vpn;

import android.content.Context;

import com.anchorfree.sdk.RemoteConfigLoader;
import com.anchorfree.sdk.j0_2;
import com.anchorfree.sdk.m_2;
import com.anchorfree.sdk.r_2;

import inject.Registry;

import com.google.gson.Gson;

public class RemoteConfigLoaderFactory implements Registry.Factory<RemoteConfigLoader> {
    public final Context context;
    /**
     * This is the only non-final field, so the config can be replaced after construction.
     */
    public j0_2 config;
    public final Gson gson;
    public final r_2 repository;
    public final m_2 helper;

    public RemoteConfigLoaderFactory(Context context, j0_2 config, Gson gson, r_2 repository, m_2 helper) {
        this.context = context;
        this.config = config;
        this.gson = gson;
        this.repository = repository;
        this.helper = helper;
    }

}
