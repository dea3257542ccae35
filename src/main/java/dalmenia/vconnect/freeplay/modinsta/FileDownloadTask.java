/*
 * The work is split across threads, with null as the failure signal between them. doInBackground
 * runs off the main thread and returns the written file, or null when anything in opening or
 * copying throws. onPostExecute runs on the main thread and always dismisses the shared progress
 * first, whatever the result.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.download2.DownloadUtils;
import dalmenia.vconnect.freeplay.R;

/**
 * Saves a video: execute(url, folder, file name) streams the url into folder/name in the
 * background, then has the file scanned, closes the progress and tells the user the outcome.
 */
public class FileDownloadTask extends AsyncTask<String, Void, File> {
    public final Context context;
    public final MojDownActivity activity;

    public FileDownloadTask(Context context, MojDownActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected File doInBackground(String... args) {
        File file = new File(args[1], args[2]);
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(args[0]).openStream(); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, and each pass writes only the n bytes just
            // read, so a short final chunk is written at its true length.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy deletes the partly written file so no truncated file stays in the
            // folder, and the null return makes onPostExecute show the failure toast.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        DownloadUtils.dismissProgress();
        if (file == null) {
            DownloadUtils.showToast(context, context.getString(R.string.download_failed));
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        DownloadUtils.showToast(context, context.getString(R.string.download_saved));
    }
}
