/* Stand-in for the VPN SDK's download step that turns the response into a file (part of the VPN SDK stand-in; only what its SDK-internal files call). */
package app.async;

import bolts.Continuation;
import bolts.Task;
import app.vpn.FileDownloaderClient;

public class DownloadResultContinuation implements Continuation {
    public final FileDownloaderClient client;

    public DownloadResultContinuation(FileDownloaderClient client) {
        this.client = client;
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
