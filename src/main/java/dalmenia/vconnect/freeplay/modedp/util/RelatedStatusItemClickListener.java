package dalmenia.vconnect.freeplay.modedp.util;

import android.view.View;

public class RelatedStatusItemClickListener implements View.OnClickListener {
    public final int position;
    public final RelatedStatusAdapter adapter;

    public RelatedStatusItemClickListener(RelatedStatusAdapter a, int p) {
        this.adapter = a;
        this.position = p;
    }

    /**
     * Replaces the detail screen's current status with the tapped related item. It then clears the
     * related list and fetches detail again for the new status.
     */
    @Override
    public void onClick(View view) {
        if (adapter.detailCallback != null) {
            ActivityStatusDetail d = ((ActivityStatusDetailCallback) adapter.detailCallback).detail;
            // The item must be read before relatedItems is cleared below, because position indexes the
            // old list.
            d.statusItem = d.relatedItems.get(position);
            d.dataDetailView.setText(d.statusItem.getText());
            d.downloadCountView.setText(d.statusItem.getDownloadCounter() + " Views");
            d.bindStatus();
            d.relatedItems.clear();
            d.relatedAdapter.notifyDataSetChanged();
            d.fetchStatusDetail();
        }
    }
}
