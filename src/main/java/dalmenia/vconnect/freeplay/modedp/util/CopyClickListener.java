/*
 * Copies one status's text to the system clipboard when its copy button is tapped, using the
 * context and status list of the adapter it was built with. The position is fixed at construction,
 * so it indexes whatever the adapter's list holds at tap time.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class CopyClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public CopyClickListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // If any step of the copy throws, for example when no clipboard service is returned, the
        // stack trace is printed and the first toast is skipped.
        try {
            ClipboardManager clipboard = (ClipboardManager) this.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Status", this.adapter.statuses.get(this.position).getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this.adapter.context, "Copied", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This toast sits outside the try, so it shows whether or not the copy worked, and a
        // successful tap shows two toasts one after the other.
        Toast.makeText(this.adapter.context, "Text Copied !!!", Toast.LENGTH_SHORT).show();
    }
}
