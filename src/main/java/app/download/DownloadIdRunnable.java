/*
 * Cleans up after a download identified by a string id: it cancels the notification with that id
 * and deletes the task's file if it exists.
 */
package app.download;

public class DownloadIdRunnable implements Runnable {

    public final String id;

    public final DpDownloadManager.DownloadTask task;

    public DownloadIdRunnable(String id, DpDownloadManager.DownloadTask task) {
        this.id = id;
        this.task = task;
    }


    @Override
    public void run() {
        int notificationId = 0;
        try {
            // A non-numeric id leaves notificationId at 0, so notification 0 is cancelled instead.
            notificationId = Integer.parseInt(id);
        }catch (Exception e){
            e.printStackTrace();
        }
        task.notificationManager.cancel(notificationId);
        if (task.file.exists())task.file.delete();

    }
}
