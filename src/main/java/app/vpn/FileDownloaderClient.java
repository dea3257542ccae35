/*
 * Holds an OkHttp client for downloads that retries on connection failure and gives up after 10
 * seconds to connect or between reads.
 */
package app.vpn;

import app.logging.Logger;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class FileDownloaderClient {

    public static final Logger LOG = new Logger("FileDownloader");

    public final OkHttpClient client;

    public FileDownloaderClient() {
        client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }
}
