/* Stand-in for the VPN SDK's remote config file (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.content.SharedPreferences;

import java.io.File;

public class ConfigFileSpec {
    public final SharedPreferences storage;
    public final String carrierId;
    public final String fileName;
    public final Object processor;

    public ConfigFileSpec(SharedPreferences storage, String carrierId, String fileName, Object processor) {
        this.storage = storage;
        this.carrierId = carrierId;
        this.fileName = fileName;
        this.processor = processor;
    }

    public ConfigFileSpec(SharedPreferences storage, String carrierId, String fileName) {
        this(storage, carrierId, fileName, null);
    }

    public String getVersionKey() {
        return carrierId + ":" + fileName + ":version";
    }

    public String getFilePath() {
        return storage.getString(carrierId + ":" + fileName + ":path", "");
    }

    public void save(File file, RemoteConfigLoader.FilesObject files) {
    }
}
