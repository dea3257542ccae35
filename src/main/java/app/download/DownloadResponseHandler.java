/*
 * Drives one DP image download that AsyncHttpClient writes into a file. Progress updates the
 * task's notification and, when a listener is set, the progress bar of its LastDPActivity. Success
 * records the DP in Favorite_DP_Download, points the notification at MediaOpenReceiver and may
 * broadcast completion. Finish stops the ongoing notification, drops the task from
 * DpDownloadManager.tasks and refreshes the download button. The handler shares its DownloadTask
 * with DpDownloadManager, which keys tasks by the DP id as a string.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.dpact.LastDPActivity;

import app.media.MediaOpenReceiver;

import java.io.File;

public class DownloadResponseHandler extends FileAsyncHttpResponseHandler {

    public final DpDownloadManager.DownloadTask task;
    /**
     * Highest whole percent seen so far; a callback is acted on only when the percent rises above
     * it, so repeats at the same percent do nothing.
     */
    public int lastPercent = 0;


    public DownloadResponseHandler(DpDownloadManager.DownloadTask task, File file) {
        super(file);
        this.task = task;

    }

    @Override
    public void onCancel() {
        super.onCancel();
        // The key is the DP id as a string, the same key DpDownloadManager stores the task under.
        DpDownloadManager.tasks.remove(String.valueOf(task.item.getId()));
        task.notificationManager.cancel(task.notificationId);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
        task.notification.setContentText("Failed Download");
        // A failed transfer leaves no partial file; the new text shows once onFinish reposts the
        // notification.
        if (file.exists())file.delete();
        throwable.printStackTrace();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        {
            // stop the progress bar, clear the ongoing flag and repost the notification
            task.notification.setProgress(0, 0, false);
            task.notification.setOngoing(false);
            task.notificationManager.notify(task.notificationId, task.notification.build());
            // Removing the task here and in onCancel keeps the map from holding finished
            // downloads.
            DpDownloadManager.tasks.remove(String.valueOf(task.item.getId()));




            if (task.listener != null) {
                // task.listener must be a LastDPActivity.DownloadProgressListener, since it is
                // cast without a check.
                LastDPActivity.DownloadProgressListener progressListener = (LastDPActivity.DownloadProgressListener) task.listener;
                progressListener.activity.progressLayout.setVisibility(View.GONE);
                File downloaded = ShareUtils.createDpFile(progressListener.activity.dpItem);
                // The icon follows whether the DP file is on disk now, so a failed download, whose
                // file onFailure deleted, shows the plain download icon again.
                if (downloaded != null && downloaded.exists()) {
                    progressListener.activity.downloadButton.setImageResource(R.drawable.ic_download_complete);
                } else {
                    progressListener.activity.downloadButton.setImageResource(R.drawable.ic_download);
                }
            }

        }
    }

    @Override
    public void onProgress(long bytesWritten, long totalSize) {
        super.onProgress(bytesWritten, totalSize);
        long fileSize = task.item.getFileSize();

        // unknown size: switch the notification to an indeterminate bar once
        if (fileSize <= 0)
        {
            // With an unknown size, the first call sets started and falls through to post the
            // indeterminate bar; later calls return here, so it is posted once.
            if (task.started) return;
            task.started = true;
        }
        // started is set true only by the branch above, so downloads with a known size skip this.
        if (task.started){
            task.notification.setProgress(0, 0, true);
            task.notificationManager.notify(task.notificationId, task.notification.build());
            return;

        }

        // Uses the item's declared size, not totalSize; the product stays in long before dividing,
        // e.g. 512000 of 1024000 bytes gives 50.
        int progress = (int) (bytesWritten * 100 / fileSize);
        if (lastPercent < progress)
        {
            lastPercent = progress;

            // The notification is reposted only on multiples of ten, while the activity bar gets
            // every new percent; a jump from 9 to 11 posts nothing for that step.
            if (progress % 10 == 0) {
                task.notification.setProgress(100, progress, false);
                task.notificationManager.notify(task.notificationId, task.notification.build());
            }
            if (task.listener != null) {
                LastDPActivity.DownloadProgressListener progressListener = (LastDPActivity.DownloadProgressListener) task.listener;
                // The bar is updated only while the progress layout is visible.
                if (progressListener.activity.progressLayout.getVisibility() == View.VISIBLE)progressListener.activity.downloadProgress.setProgress(progress);
            }

        }
    }

    @SuppressLint("NotificationTrampoline")
    @Override
    public void onSuccess(int statusCode, Header[] headers, File file) {
        ContentValues values = new ContentValues();
        values.put("dp_id", task.item.getId());
        values.put("name", task.item.getName());
        values.put("thumb", task.item.getImage());
        values.put("image", task.item.getImage());
        values.put("download_counter", task.item.getDownloadCounter());
        // Writes through VideoDbHelper's static connection, so a VideoDbHelper must have been
        // constructed before any download succeeds; thumb and image both get the image URL.
        VideoDbHelper.database.insertWithOnConflict("Favorite_DP_Download", null, values, SQLiteDatabase.CONFLICT_IGNORE);
        task.notification.setContentText("Download complete");
        Intent intent = new Intent(task.context, MediaOpenReceiver.class);
        intent.putExtra("action", task.action);
        intent.putExtra("id", task.notificationId);
        intent.putExtra("model_video", task.item);

        // Using the current time as request code gives each PendingIntent its own identity, so an
        // earlier one with the same intent is not reused.
        task.notification.setContentIntent(PendingIntent.getBroadcast(task.context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_MUTABLE));



        ShareUtils.scanMedia(task.context, file);
        // Only a non-zero action sends the completion broadcast carrying the action and the item.
        if (task.action != 0) {
            Intent completeIntent = new Intent("com.hk.allstatus2018.dp.complete");
            completeIntent.putExtra("action", task.action);
            completeIntent.putExtra("model_dp", task.item);
            task.context.sendBroadcast(completeIntent);
        }

    }


}
