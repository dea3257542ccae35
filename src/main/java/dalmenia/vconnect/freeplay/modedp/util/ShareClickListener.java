/*
 * Shares one status's text through the system chooser as plain text, with a store link for this
 * app's package added after a blank line. The chooser title comes from the app_name string
 * resource, and the status is read from the adapter's list only when the button is tapped.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.content.Intent;
import android.view.View;

import dalmenia.vconnect.freeplay.R;

public class ShareClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public ShareClickListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String status = this.adapter.statuses.get(this.position).getText();
        StringBuilder builder = new StringBuilder();
        builder.append(status);
        builder.append("\n\nhttps://play.google.com/store/apps/details?id=dalmenia.vconnect.freeplay");

        String shareText = builder.toString();
        // ACTION_SEND with the text/plain type lets any app that accepts plain text appear in the
        // chooser.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Status...");
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        adapter.context.startActivity(Intent.createChooser(share, adapter.context.getResources().getString(R.string.app_name)));
    }
}
