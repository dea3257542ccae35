/*
 * Handles a tag chip selection on the status list. It marks the chosen chip, stores its count as
 * the query, clears the shown statuses and reloads them with the current sort.
 */
package app.status;

import android.view.View;

import app.adapter.CategoryChipAdapter;
import app.download.StateHolder;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;

public class StatusListItemClickListener implements CategoryChipAdapter.ItemSelectListener {

    public final ActivityStatusList statusList;

    public StatusListItemClickListener(ActivityStatusList activityStatusList) {
        this.statusList = activityStatusList;
    }

    @Override
    public void onItemSelected(View view, int position) {
        // Selecting position 0 while the query is already empty does nothing.
        if (!statusList.query.equals("") || position != 0) {
            // Selecting the chip whose count already matches extraText skips the reload; for
            // example, extraText "17" and a chip count of 17.
            if (!statusList.extraText.equals(String.valueOf(statusList.tagItems.get(position).count))) {
                for (int i = 0; i < statusList.tagItems.size(); i++) {
                    StateHolder stateHolder = statusList.tagItems.get(i);
                    if (i == position)
                        stateHolder.ready = true;
                    else
                        stateHolder.ready = false;
                }
                statusList.tagAdapter.items = statusList.tagItems;
                statusList.tagAdapter.notifyDataSetChanged();
                // A count of 0 maps to an empty query, and any other count maps to its decimal
                // text.
                if (statusList.tagItems.get(position).count == 0)
                    statusList.query = "";
                else
                    statusList.query = String.valueOf(statusList.tagItems.get(position).count);
                statusList.extraText = statusList.query;
                statusList.statusItems.clear();
                statusList.statusAdapter.notifyDataSetChanged();
                statusList.loadStatuses(statusList.sortType);
            }
        }
    }
}
