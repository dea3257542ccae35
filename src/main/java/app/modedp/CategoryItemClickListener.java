/*
 * Handles a tap on a tag chip of the DP list. It marks only the tapped chip as ready and turns the
 * chip's count into both searchText and filterTag, with count 0 becoming the empty text. It then
 * resets paging to page 1, empties the DP list and reloads it with the current sort order.
 */
package app.modedp;

import android.view.View;

import app.adapter.CategoryChipAdapter;
import app.download.StateHolder;

import dalmenia.vconnect.freeplay.modedp.dpact.ListDPActivity;

/** Selecting a tag chip of the DP list marks it as the only ready one and reloads page 1 for its tag. */
public class CategoryItemClickListener implements CategoryChipAdapter.ItemSelectListener {
    public final ListDPActivity activity;

    public CategoryItemClickListener(ListDPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // A tap that would not change the filter does nothing: position 0 while searchText is
        // empty, or a chip whose count as text already equals filterTag, e.g. count 12 when
        // filterTag is "12".
        if ((activity.searchText.equals("") && position == 0) || activity.filterTag.equals(String.valueOf(activity.categoryItems.get(position).count))) return;
        for (int i = 0; i < activity.categoryItems.size(); i++) {
            StateHolder item = activity.categoryItems.get(i);
            item.ready = i == position;
        }
        activity.tagAdapter.notifyDataSetChanged();
        int count = activity.categoryItems.get(position).count;
        activity.searchText = count == 0 ? "" : String.valueOf(count);
        activity.filterTag = activity.searchText;
        activity.pageNumber = 1;
        activity.dpItems.clear();
        if (activity.dpAdapter != null) activity.dpAdapter.notifyDataSetChanged();
        activity.loadDps(activity.sortOrder);
    }
}
