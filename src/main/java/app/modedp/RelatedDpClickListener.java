package app.modedp;

import android.view.View;

import adapter.DpAdapter;

import dalmenia.vconnect.freeplay.modedp.dpact.LastDPActivity;

/** A tap on a related DP shows that DP on the detail screen and loads its own related DPs. */
public class RelatedDpClickListener implements DpAdapter.OnItemClickListener {
    public final LastDPActivity activity;

    public RelatedDpClickListener(LastDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Read the item before relatedItems is cleared, since position indexes that list.
        activity.dpItem = activity.relatedItems.get(position);
        activity.bindDpDetails();
        // The old related DPs are dropped at once, and fetchDetail loads the ones for the new DP.
        activity.relatedItems.clear();
        activity.adapter.notifyDataSetChanged();
        activity.fetchDetail();
    }
}
