/* Stand-in for the VPN SDK's config file fetcher factory (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package com.anchorfree.sdk;

import android.content.SharedPreferences;
import app.vpn.FileDownloaderClient;

import java.util.concurrent.Executor;

public class DefaultFetcherFactory {
    public SharedPreferences storage;
    public Object bplProcessor;
    public FileDownloaderClient downloader;
    public Object fileHelper;
    public Executor executor;
}
