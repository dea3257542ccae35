/* Stand-in for the VPN SDK's download start step (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.async;

import java.util.concurrent.Callable;
import app.vpn.FileDownloaderClient;

public class DownloadStartCallable implements Callable<Object> {
    public final FileDownloaderClient client;

    public DownloadStartCallable(FileDownloaderClient client) {
        this.client = client;
    }

    @Override
    public Object call() {
        return null;
    }
}
