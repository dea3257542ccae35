/*
 * Shares a downloaded display-picture file to another app through Android intents, and also holds
 * a few small helpers for storage, sizes and theme lookups. shareDp is the entry point: it builds
 * the file path with createDpFile, which uses getStorageDir and fileInsideDir. It then asks the
 * media scanner to index the file and turns the file into a URI. Finally it either opens a system
 * chooser or targets one app, directly or through the shareToHike, shareToFacebook and
 * shareToMessenger helpers. Those helpers and checkTargetInstalled call isPackageInstalled first,
 * and they report a missing app with a ToastRunnable posted to the UI thread.
 */
package app.download;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;
import dalmenia.vconnect.freeplay.modedp.model.video_list.ModelVideo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    /**
     * Target codes read by checkTargetInstalled and shareDp; NONE and MORE name no single app, so
     * no install check applies to them.
     */
    public static final int NONE = 0;
    public static final int WHATSAPP = 1;
    public static final int INSTAGRAM = 2;
    public static final int FACEBOOK = 3;
    public static final int HIKE = 4;
    public static final int MESSENGER = 5;
    public static final int MORE = 6;
    /**
     * Keys passed to getStorageDir, whose string comparisons must match these values exactly.
     */
    public static final String VIDEOS = "video";
    public static final String DP = "dp";

    /**
     * Returns false and shows a toast only when the chosen target's package is missing; NONE, MORE
     * and any unknown code fall through to true.
     */
    public static boolean checkTargetInstalled(Activity activity, int target) {
        if (target == WHATSAPP && !ShareUtils.isPackageInstalled(activity, "com.whatsapp")) {
            // The toast is posted through runOnUiThread, so this check may be called from a worker
            // thread.
            activity.runOnUiThread(new ToastRunnable(activity, "Install WhatsApp first"));
            return false;
        } else if (target == INSTAGRAM && !ShareUtils.isPackageInstalled(activity, "com.instagram.android")) {
            activity.runOnUiThread(new ToastRunnable(activity, "Install Instagram first"));
            return false;
        } else if (target == FACEBOOK && !ShareUtils.isPackageInstalled(activity, "com.facebook.katana")) {
            activity.runOnUiThread(new ToastRunnable(activity, "Install Facebook first"));
            return false;
        } else if (target == MESSENGER && !ShareUtils.isPackageInstalled(activity, "com.facebook.orca")) {
            activity.runOnUiThread(new ToastRunnable(activity, "Install Facebook Messenger first"));
            return false;
        } else if (target == HIKE && !ShareUtils.isPackageInstalled(activity, "com.bsb.hike")) {
            activity.runOnUiThread(new ToastRunnable(activity, "Install Hike First"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns silently, with no chooser, when no image-sharing activity belongs to the package,
     * even though the install check passed.
     */
    public static void shareToHike(Activity activity, Uri uri, String subject, String text) {
        List<Intent> activitiesToShare = new ArrayList<>();
        if (!ShareUtils.isPackageInstalled(activity, "com.bsb.hike")) {
            activity.runOnUiThread(new ToastRunnable(activity, "Install Hike First"));
            return;
        }
        final PackageManager iPackageManager = activity.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Lists every installed activity that accepts an image SEND, so the explicit intents below
        // name real components.
        final List<ResolveInfo> appInstalled = iPackageManager.queryIntentActivities(intent, 0);
        for (int count = 0; count < appInstalled.size(); count++) {
            ResolveInfo info = appInstalled.get(count);
            String packageName = info.activityInfo.packageName;

            // This is a substring match, so any package whose name contains this text also
            // qualifies.
            if (packageName.contains("com.bsb.hike")) {
                Intent iShareIntent = new Intent();
                iShareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                iShareIntent.setAction(Intent.ACTION_SEND);
                iShareIntent.setType("image/*");
                iShareIntent.putExtra(Intent.EXTRA_TEXT, text);
                iShareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                iShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                iShareIntent.setPackage(packageName);
                activitiesToShare.add(iShareIntent);
            }
        }
        //now use the selected app to help you share the file
        if (!activitiesToShare.isEmpty()) {
            // The first matching intent becomes the chooser's main target and the rest are offered
            // as extra initial entries; removing it first keeps it from being listed twice.
            Intent chooserIntent = Intent.createChooser(activitiesToShare.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, activitiesToShare.toArray(new Parcelable[]{}));
            activity.startActivity(chooserIntent);
        }
    }

    /**
     * The file is not written here; it is only located by name, so it must already exist in the
     * storage directory for the share to carry content.
     */
    public static void shareDp(Activity activity, int target, DpItem item) {
        File file = createDpFile(item);
        // The scan runs asynchronously and returns before indexing finishes; it does not delay the
        // share.
        ShareUtils.scanMedia(activity, file);
        Uri uri = null;
        // Up to API 23 a plain file URI still works. From API 24 on, file URIs passed to other
        // apps throw, so a FileProvider content URI is used there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.parse("file://" + file.getAbsolutePath());
        } else {
            uri = FileProvider.getUriForFile(activity, "dalmenia.vconnect.freeplay.provider", file);
        }
        // NONE and MORE both open a generic chooser; they differ only in the subject and text
        // extras.
        if (target == NONE) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Download Dp for All social media");
            intent.putExtra(Intent.EXTRA_TEXT, item.getName() + "\n\n" + "Download Way2Status for Social Media status");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Choose one..."));
            return;
        }
        if (target == INSTAGRAM) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Way2Status for Social Media status");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // setFlags replaces all existing flags, so it must come before addFlags; in the other
            // order the read-URI grant would be lost.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                activity.runOnUiThread(new ToastRunnable(activity, "Install Instagram first"));
            }
        }
        if (target == WHATSAPP) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Download Dp for All social media" + "\n\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                activity.runOnUiThread(new ToastRunnable(activity, "Install WhatsApp first"));
            }
        }
        if (target == FACEBOOK) {
            // The targeted helpers receive only the URI and fixed texts; the item's name is not
            // passed on.
            ShareUtils.shareToFacebook(activity, uri, "Download Videos for WhatsApp status", "Download Way2Status for Social Media status");
            return;
        }
        if (target == HIKE) {
            ShareUtils.shareToHike(activity, uri, "Download Videos for WhatsApp status", "Download Way2Status for Social Media status");
            return;
        }
        if (target == MESSENGER) {
            ShareUtils.shareToMessenger(activity, uri, "Download Videos for WhatsApp status", "Download Way2Status for Social Media status");
            return;
        }
        // MORE does not set a subject, unlike the NONE branch.
        if (target == MORE) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Download Dp for All social media" + "\n\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, "Choose one..."));
            return;
        }
    }

    /**
     * Follows the same query, filter and chooser steps as shareToHike, matching a different
     * package.
     */
    public static void shareToFacebook(Activity activity, Uri uri, String subject, String text) {
        List<Intent> activitiesToShare = new ArrayList<>();
        if (!ShareUtils.isPackageInstalled(activity, "com.facebook.katana")) {
            activity.runOnUiThread(new ToastRunnable(activity, "Install Facebook First"));
            return;
        }
        final PackageManager iPackageManager = activity.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        final List<ResolveInfo> appInstalled = iPackageManager.queryIntentActivities(intent, 0);
        for (int count = 0; count < appInstalled.size(); count++) {
            ResolveInfo info = appInstalled.get(count);
            String packageName = info.activityInfo.packageName;

            if (packageName.contains("com.facebook.katana")) {
                Intent iShareIntent = new Intent();
                iShareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                iShareIntent.setAction(Intent.ACTION_SEND);
                iShareIntent.setType("image/*");
                iShareIntent.putExtra(Intent.EXTRA_TEXT, text);
                iShareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                iShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                iShareIntent.setPackage(packageName);
                activitiesToShare.add(iShareIntent);
            }
        }
        //now use the selected app to help you sharing image
        if (!activitiesToShare.isEmpty()) {
            Intent chooserIntent = Intent.createChooser(activitiesToShare.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, activitiesToShare.toArray(new Parcelable[]{}));
            activity.startActivity(chooserIntent);
        }
    }

    /**
     * Follows the same steps as shareToHike, matching a different package.
     */
    public static void shareToMessenger(Activity activity, Uri uri, String subject, String text) {
        List<Intent> activitiesToShare = new ArrayList<>();
        if (!ShareUtils.isPackageInstalled(activity, "com.facebook.orca")) {
            activity.runOnUiThread(new ToastRunnable(activity, "Install Facebook Messenger First"));
            return;
        }
        final PackageManager iPackageManager = activity.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        final List<ResolveInfo> appInstalled = iPackageManager.queryIntentActivities(intent, 0);
        for (int count = 0; count < appInstalled.size(); count++) {
            ResolveInfo info = appInstalled.get(count);
            String packageName = info.activityInfo.packageName;

            if (packageName.contains("com.facebook.orca")) {
                Intent iShareIntent = new Intent();
                iShareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                iShareIntent.setAction(Intent.ACTION_SEND);
                iShareIntent.setType("image/*");
                iShareIntent.putExtra(Intent.EXTRA_TEXT, text);
                iShareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                iShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                iShareIntent.setPackage(packageName);
                activitiesToShare.add(iShareIntent);
            }
        }
        //now use the selected app to help you share the file
        if (!activitiesToShare.isEmpty()) {
            Intent chooserIntent = Intent.createChooser(activitiesToShare.remove(0), "Choose app to share");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, activitiesToShare.toArray(new Parcelable[]{}));
            activity.startActivity(chooserIntent);
        }
    }

    /**
     * Uses the package lookup itself as the test: a name-not-found exception means the package is
     * not installed, and any other outcome means it is.
     */
    public static boolean isPackageInstalled(Context applicationContext, String packageName) {
        try {
            applicationContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            return false;
        }
    }

    public static int dpToPx(int value, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The density ratio is applied and the result is truncated. At 480 dpi over the default
        // 160 the factor is 3.0, so 16 becomes 48. At 240 dpi the factor is 1.5, so 5 gives 7.5,
        // which truncates to 7.
        return (int) ((value * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT)));
    }

    /**
     * Returns null when the storage directory cannot be created or when the built name would
     * resolve outside it.
     */
    public static File createDpFile(DpItem item) {
        // keeps the six characters before the extension together with the extension
        String ext = item.getImage().substring(item.getImage().lastIndexOf(".") - 6);
        // For an image path ending in "photo_abc123.jpg" and a name of "Sunset", lastIndexOf finds
        // the dot at 12. The code then takes substring(6), giving "abc123.jpg", and the file name
        // becomes "Sunsetabc123.jpg".
        String fileName = item.getName() + ext;
        File result = null;
        File dir = getStorageDir(DP);
        if (dir != null) {
            result = fileInsideDir(dir, fileName);
        }
        return result;
    }

    /**
     * Same as createDpFile, but the suffix comes from the video URL and the file goes under the
     * VIDEOS directory.
     */
    public static File createVideoFile(ModelVideo item) {
        // keeps the six characters before the extension together with the extension
        String ext = item.getUrl().substring(item.getUrl().lastIndexOf(".") - 6);
        String fileName = item.getName() + ext;
        File result = null;
        File dir = getStorageDir(VIDEOS);
        if (dir != null) {
            result = fileInsideDir(dir, fileName);
        }
        return result;
    }

    /**
     * Accepts the file only if its canonical path stays under dir. A name containing "../"
     * segments resolves outside and yields null, and so does an IOException from canonicalisation.
     */
    private static File fileInsideDir(File dir, String fileName) {
        File candidate = new File(dir, fileName);
        try {
            // The trailing separator stops a sibling directory whose name merely starts with the
            // same text, such as "Way2Status2", from passing the prefix test.
            String base = dir.getCanonicalPath() + File.separator;
            if (candidate.getCanonicalPath().startsWith(base)) {
                return candidate;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * "video", "dp" and "jokes" all map to the same folder under the public Downloads directory.
     * The directory is created on demand, and null means creation failed.
     */
    public static File getStorageDir(String main) {
        File mediaStorageDir = null;
        if (main.equals("video")) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Way2Status/");
        } else if (main.equals("dp")) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Way2Status/");
        } else if (main.equals("jokes")) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Way2Status/");
        }

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.isDirectory()) {
            boolean success = mediaStorageDir.mkdirs();
            if (success) {
                return mediaStorageDir;
            } else {
                return null;
            }
        }
        return mediaStorageDir;
    }


    /**
     * Resolves the theme's selectable-item background to a resource id, or 0 when the theme does
     * not define it. The id must be read before recycle, which returns the array to the system for
     * reuse.
     */
    public static int getSelectableBackground(Context context) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        int resId = ta.getResourceId(0, 0);
        ta.recycle();
        return resId;
    }

    /**
     * Uses the borderless ripple attribute on API 21 and later, and the plain selectable
     * background below that.
     */
    public static int getSelectableBackgroundBorderless(Context context) {
        TypedArray ta;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
        } else {
            ta = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackground});
        }
        int resId = ta.getResourceId(0, 0);
        ta.recycle();
        return resId;
    }

    /**
     * Indexes the single file so that gallery and share apps can find it; the completion callback
     * does nothing that is kept.
     */
    public static void scanMedia(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                new StringBuilder().append("-> uri=").append(uri);
            }
        });
    }
}
