/*
 * Tapping a related row makes that status the detail screen's current one. The screen shows its
 * text and view count, rebinds, empties the related list and fetches the detail again.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.view.View;

public class RelatedStatusItemClickListener implements View.OnClickListener {
    public final int position;
    public final RelatedStatusAdapter adapter;

    public RelatedStatusItemClickListener(RelatedStatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Nothing happens until the adapter has a detailCallback, which must be an
        // ActivityStatusDetailCallback for the cast to succeed.
        if (adapter.detailCallback != null) {
            ActivityStatusDetail detail = ((ActivityStatusDetailCallback) adapter.detailCallback).detail;
            // The item must be read before relatedItems is cleared below, because position indexes the
            // old list.
            detail.statusItem = detail.relatedItems.get(position);
            detail.dataDetailView.setText(detail.statusItem.getText());
            // The download counter is shown as the view count: a counter of 120 shows "120 Views".
            detail.downloadCountView.setText(detail.statusItem.getDownloadCounter() + " Views");
            detail.bindStatus();
            detail.relatedItems.clear();
            detail.relatedAdapter.notifyDataSetChanged();
            detail.fetchStatusDetail();
        }
    }
}
