package app.download;

import android.app.NotificationManager;
import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

import dalmenia.vconnect.freeplay.MyApplication;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.io.File;
import java.util.HashMap;

public final class DownloadManager2 {
    public static final AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Active downloads keyed by the item id as a string.
     */
    public static final HashMap<String, DownloadTask> tasks = new HashMap<>();


    public static VideoDbHelper database;
    public static DownloadHolder cache;

    public interface DownloadCallback {

    }


    /**
     * State for one download; the notification fields are set after construction.
     */
    public static class DownloadTask {
        public a0.j_2 notification;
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
            this.context = MyApplication.getAppContext();
        }

    }


}
