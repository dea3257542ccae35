package app.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

import dalmenia.vconnect.freeplay.MyApplication;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.io.File;
import java.util.HashMap;

public final class DpDownloadManager {
    /**
     * One client shared by every download started here.
     */
    public static final AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Active downloads keyed by the item id as a string.
     */
    public static final HashMap<String, DownloadTask> tasks = new HashMap<>();


    /**
     * Overwritten by the db of the latest download() call and kept after it returns.
     */
    public static VideoDbHelper database;
    public static DownloadHolder cache;
    /** Told when a download starts, so the screen showing that DP can follow its progress. */
    public static DownloadCallback downloadCallback;

    public interface DownloadCallback {
        void onDownloadStarted();
    }

    /**
     * Fetches the DP's image into its file under Downloads/Way2Status, with an ongoing notification
     * (id = the DP id); DownloadResponseHandler records the finished file. action is the share
     * target that asked for it (0 for a plain download).
     */
    public static void download(DpItem item, VideoDbHelper db, int action) {
        database = db;
        File file = ShareUtils.createDpFile(item);
        DownloadTask task = new DownloadTask(item, file, action, null);
        task.notificationManager = (NotificationManager) task.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating an existing channel id again does not add a
        // second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            task.notificationManager.createNotificationChannel(new NotificationChannel("download", "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
        // The DP id is the notification id, so a second download of the same DP replaces its
        // notification.
        task.notificationId = item.getId();
        // Indeterminate progress and ongoing, so the user cannot swipe it away while it runs.
        task.notification = new NotificationCompat.Builder(task.context, "download").setSmallIcon(R.drawable.ic_download)
                .setContentTitle(item.getName()).setProgress(0, 0, true).setOngoing(true);
        task.notificationManager.notify(task.notificationId, task.notification.build());
        // Stored before the request starts; a second download of the same id replaces this entry.
        tasks.put(String.valueOf(item.getId()), task);
        // The handle is what can cancel this request later.
        task.requestHandle = client.get(item.getImage(), new DownloadResponseHandler(task, file));
        // Fired after the task is in tasks, so the callback can already find it there.
        if (downloadCallback != null) downloadCallback.onDownloadStarted();
    }


    /**
     * State for one download; the notification fields are set after construction.
     */
    public static class DownloadTask {
        public NotificationCompat.Builder notification;
        public NotificationManager notificationManager;
        public DownloadListener listener;
        public RequestHandle requestHandle;
        public int notificationId = 0;
        public boolean started = false;
        public final File file;
        public DpItem item;
        public int action;
        public Context context;

        /**
         * The runnable argument is not stored.
         */
        public DownloadTask(DpItem item, File file, int action, DownloadIdRunnable runnable) {
            // the file name taken from the image url is not used
            item.getImage().substring(item.getImage().lastIndexOf('/') + 1);
            this.file = file;
            this.item = item;
            this.action = action;
            // Always the application context, so a task never holds on to an activity.
            this.context = MyApplication.appContext;
        }

    }


}
