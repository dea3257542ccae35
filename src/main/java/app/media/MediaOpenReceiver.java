/*
 * Handles the notification tap for a finished DP download. It cancels that notification, works out
 * the saved file from the DpItem extra, and asks another app to show it as an image through the
 * app's FileProvider.
 */
package app.media;

import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import app.download.ShareUtils;

import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.io.File;

/**
 * A tap on a finished DP download's notification (extras "id", "action", "model_video"): cancels
 * the notification and opens the saved image in a viewer.
 */
public class MediaOpenReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(intent.getIntExtra("id", 0));
        // The file path is rebuilt from the serialized DpItem rather than passed as a path.
        File file = ShareUtils.createDpFile((DpItem) intent.getSerializableExtra("model_video"));
        // If the file was deleted, the notification is gone and nothing opens.
        if (file == null || !file.exists()) return;
        Intent view = new Intent(Intent.ACTION_VIEW);
        view.setDataAndType(FileProvider.getUriForFile(context, "dalmenia.vconnect.freeplay.provider", file), "image/*");
        // NEW_TASK is required to start an activity from a receiver context; the read grant lets
        // the viewer open the content URI.
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(view);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
