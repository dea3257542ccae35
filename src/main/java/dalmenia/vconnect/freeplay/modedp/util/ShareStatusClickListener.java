/*
 * Sends one related status's text through the system share chooser when its share button is
 * tapped.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.content.Intent;
import android.view.View;

import dalmenia.vconnect.freeplay.R;

public class ShareStatusClickListener implements View.OnClickListener {
    public final int position;
    public final RelatedStatusAdapter adapter;

    public ShareStatusClickListener(RelatedStatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The text is read from adapter.items at click time, using the position captured when the
        // row was bound.
        String text = adapter.items.get(position).getText();
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Status...");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser is titled with the app name, and the plain-text intent carries "Status..."
        // as its subject.
        adapter.context.startActivity(Intent.createChooser(share, adapter.context.getResources().getString(R.string.app_name)));
    }
}
