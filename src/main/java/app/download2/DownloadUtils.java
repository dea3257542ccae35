/*
 * Static helpers for saving downloads. They create the download folder, show and hide one shared
 * progress dialog, show centered toasts and check connectivity. They also share a file to another
 * app through a FileProvider and hand downloads to the system DownloadManager. progressDialog is
 * shared between showProgress and dismissProgress. context is set by the constructor and read by
 * isNetworkAvailable, so the context of the most recently constructed instance is the one used.
 */
package app.download2;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import dalmenia.vconnect.freeplay.R;

import java.io.File;

public class DownloadUtils {

    public static Context context;

    public DownloadUtils(Context context) {
        DownloadUtils.context = context;
    }

    public static Dialog progressDialog;
    /**
     * All four directories resolve to the same Downloads/My_Video path.
     */
    public static File videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video");
    public static File videoCacheDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video");
    public static File videoSaveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video");
    public static File videoTempDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video");

    public static void createDirectories() {
        // Because the paths are equal, only the first check can find the folder missing; mkdirs
        // creates parent folders too.
        if (!videoCacheDir.exists())
            videoCacheDir.mkdirs();
        if (!videoDir.exists())
            videoDir.mkdirs();
        if (!videoSaveDir.exists())
            videoSaveDir.mkdirs();
        if (!videoTempDir.exists())
            videoTempDir.mkdirs();
    }

    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static boolean isEmptyOrNull(String value) {
        // Besides null and an empty string, the text "null" or "0" in any case counts as empty:
        // "NULL" gives true, while "00" gives false.
        return (value == null || value.length() == 0 || value.equalsIgnoreCase("null") || value.equalsIgnoreCase("0"));
    }

    public static void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Throws if no DownloadUtils has been constructed yet, because the static context is still
        // null.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void shareToWhatsApp(Context context, String shareFile, boolean video) {
        // The authority is the argument's package name; the provider must be declared under that
        // name.
        Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(shareFile));
        Intent whatsapp = new Intent();
        whatsapp.setAction(Intent.ACTION_SEND);
        whatsapp.setPackage("com.whatsapp");
        whatsapp.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.app_name) + "\nhttp://play.google.com/store/apps/details?id=" + context.getPackageName());
        whatsapp.putExtra(Intent.EXTRA_STREAM, fileUri);
        if (video)
            whatsapp.setType("video/*");
        else
            whatsapp.setType("image/*");
        // Lets the receiving app read the content URI without a storage permission of its own.
        whatsapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(whatsapp);
        } catch (Exception ex) {
            showToast(context, context.getResources().getString(R.string.whatsapp_not_installed));
        }
    }

    public static void showProgress(Activity activity) {
        // Only one dialog is kept: a previous one is dismissed and dropped before the new one is
        // created.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        progressDialog = new Dialog(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogView = inflater.inflate(R.layout.progress_dialog, null);

        // Not cancelable, so it stays on screen until dismissProgress is called.
        progressDialog.setCancelable(false);
        progressDialog.setContentView(dialogView);
        if (!progressDialog.isShowing() && !activity.isFinishing())
            progressDialog.show();
    }

    public static void downloadFile(String url, String folderName, Context context, String fileName) {
        showToast(context, context.getResources().getString(R.string.download_started));
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request req = new DownloadManager.Request(downloadUri);
        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The empty-string concatenation turns a null fileName into the title "null".
        req.setTitle("" + fileName);
        req.setVisibleInDownloadsUi(true);
        // folderName and fileName are joined with no separator, so folderName needs a trailing
        // slash: "My_Video/" with "a.mp4" saves to Downloads/My_Video/a.mp4.
        req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folderName + fileName);

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(req);
        try {
            // The scan runs right after enqueueing, before the download finishes.
            MediaScannerConnection.scanFile(context, new String[]{new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + folderName + fileName).getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
