package dalmenia.vconnect.freeplay.modedp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Puts a plain-text clip on the system clipboard and confirms with a short toast.
 */
public class CopyTextClickListener implements View.OnClickListener {
    public final RelatedStatusAdapter adapter;

    public CopyTextClickListener(RelatedStatusAdapter a) {
        this.adapter = a;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager cm = (ClipboardManager) adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text label", "text to clip"));
        Toast.makeText(adapter.context, "Text Copied !!!", Toast.LENGTH_SHORT).show();
    }
}
