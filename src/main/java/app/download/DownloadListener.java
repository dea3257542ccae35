package app.download;

import java.io.File;

/** Progress of one DP download, for the screen showing it. */
public interface DownloadListener {
    void onFail(String message);

    void onProgressUpdate(int percent);

    void onFinish(File file);
}
