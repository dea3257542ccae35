package helper;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The media files the saved-media grids found (the full views index into the same list), and
 * sharing of a downloaded file.
 */
public class MediaFileStore {
    /**
     * Static and shared: whatever fills it last decides what the full views index into.
     */
    public static List<File> files = new ArrayList<>();

    /** Registers a saved file with the gallery and opens the share sheet; else shows the message. */
    public static void shareFile(Context context, String title, String path) {
        File file = new File(path);
        // A path that is not an existing file shows the path itself as the message.
        if (!file.isFile()) {
            Toast.makeText(context, path, Toast.LENGTH_LONG).show();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
        // The authority is the package name plus ".provider" and has to match the FileProvider
        // declared for the app.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        // Only a path ending in ".mp4" is shared as video; x.MP4 goes as an image.
        Intent intent = new Intent(Intent.ACTION_SEND).setType(path.endsWith(".mp4") ? "video/*" : "image/*")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
