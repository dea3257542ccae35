/*
 * A tap opens a confirmation dialog; only Yes acts, and Cancel just closes it. On Yes the file at
 * activity.position is deleted from disk first. Only if that delete succeeds is the file removed
 * from imageFiles and the pager told to redraw.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import dalmenia.vconnect.freeplay.R;

/**
 * Asks to confirm, then deletes the file shown and drops it from the pager; the screen closes when
 * no file is left.
 */
public class InstaFullViewDeleteListener implements View.OnClickListener {
    public final InstaFullViewActivity activity;

    public InstaFullViewDeleteListener(InstaFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete_file)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When File.delete returns false, nothing else changes: the list, the
                        // pager and the position stay as they were.
                        if (activity.imageFiles.get(activity.position).delete()) {
                            activity.imageFiles.remove(activity.position);
                            activity.pagerAdapter.notifyDataSetChanged();
                            if (activity.imageFiles.isEmpty()) {
                                activity.finish();
                            } else {
                                // After a removal the pager may show another page, so position is
                                // read back from the ViewPager, keeping delete and share on the
                                // page now shown.
                                activity.position = activity.viewPager.getCurrentItem();
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
