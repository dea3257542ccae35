/*
 * Copies one related status's text to the clipboard when its copy button is tapped;
 * RelatedStatusAdapter makes one per bound row, carrying that row's position.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Puts the related status's text on the system clipboard and confirms with a short toast.
 */
public class CopyTextClickListener implements View.OnClickListener {
    public final RelatedStatusAdapter adapter;
    public final int position;

    public CopyTextClickListener(RelatedStatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager cm = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The index captured at bind time is looked up in adapter.items only at click time, and
        // the clip is labelled "Status".
        cm.setPrimaryClip(ClipData.newPlainText("Status", adapter.items.get(position).getText()));
        Toast.makeText(adapter.context, "Text Copied !!!", Toast.LENGTH_SHORT).show();
    }
}
