/*
 * Sends the full-view activity's current file to WhatsApp through DownloadUtils, passing true as
 * the last argument for names containing ".mp4" and false otherwise.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.view.View;

import app.download2.DownloadUtils;

public class InstaWhatsAppShareListener implements View.OnClickListener {
    public final InstaFullViewActivity activity;

    public InstaWhatsAppShareListener(InstaFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The substring test on ".mp4" only picks the flag; the path sent is the same in both
        // branches.
        if (activity.imageFiles.get(activity.position).getName().contains(".mp4")) {
            DownloadUtils.shareToWhatsApp(activity.self,activity.imageFiles.get(activity.position).getPath(), true);
        } else {
            DownloadUtils.shareToWhatsApp(activity.self,activity.imageFiles.get(activity.position).getPath(), false);
        }
    }
}
