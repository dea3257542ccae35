/* Stand-in for the VPN SDK's remote config file fetcher (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import app.logging.Logger;
import app.vpn.FileDownloaderClient;

import java.util.concurrent.Executor;

public class ConfigFileFetcher {
    public static final Logger LOG = new Logger("ConfigFileFetcher");
    public final ConfigFileSpec spec;
    public final FileDownloaderClient downloader;
    public final Object fileHelper;
    public final Executor executor;

    public ConfigFileFetcher(ConfigFileSpec spec, FileDownloaderClient downloader, Object fileHelper, Executor executor) {
        this.spec = spec;
        this.downloader = downloader;
        this.fileHelper = fileHelper;
        this.executor = executor;
    }

    public void onFailure(Throwable error) {
    }
}
