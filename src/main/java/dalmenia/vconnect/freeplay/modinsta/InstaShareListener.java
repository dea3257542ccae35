/*
 * Shares the file at the full-view activity's current position through the system share chooser.
 * Files whose name contains ".mp4" go out as video/mp4 with read permission granted. Every other
 * file goes out as an image, with the app name and a store link as extra text. Both paths turn the
 * file path into a content URI through a FileProvider whose authority is the package name plus
 * ".provider".
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import dalmenia.vconnect.freeplay.R;

import java.io.File;

public class InstaShareListener implements View.OnClickListener {
    public final InstaFullViewActivity activity;

    public InstaShareListener(InstaFullViewActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // The name test is a substring match, so a name containing ".mp4" anywhere, not only at
        // the end, takes the video branch.
        if (activity.imageFiles.get(activity.position).getName().contains(".mp4")) {
            String absolutePath = activity.imageFiles.get(activity.position).getPath();
            Uri uri = FileProvider.getUriForFile(activity.self, activity.self.getPackageName() + ".provider", new File(absolutePath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/mp4");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The receiving app needs this flag to read the content URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.self.startActivity(Intent.createChooser(intent, "Share Video using"));
            } catch (ActivityNotFoundException e) {
                // When no app can take the share, a short toast reports it instead of letting the
                // exception escape.
                Toast.makeText(
                        activity.self,
                        activity.self.getResources().getString(R.string.no_app_installed),
                        Toast.LENGTH_SHORT
                ).show();
            }
        } else {
            String absolutePath = activity.imageFiles.get(activity.position).getPath();
            try {
                Uri uri = FileProvider.getUriForFile(activity.self, activity.self.getPackageName() + ".provider", new File(absolutePath));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, activity.self.getResources().getString(R.string.app_name)
                        + "\nhttp://play.google.com/store/apps/details?id=" + activity.self.getPackageName());
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                activity.self.startActivity(Intent.createChooser(intent, activity.self.getResources().getString(R.string.share_image_via)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
