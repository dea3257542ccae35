/*
 * Toggles a related status in the Favorite_Status table when its like button is tapped. The heart
 * icon flips at once, and the change is made through the detail screen's updateFavorite.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.view.View;

import dalmenia.vconnect.freeplay.R;

public class FavoriteStatusClickListener implements View.OnClickListener {
    public final int position;
    public final RelatedStatusAdapter adapter;
    public final RelatedStatusAdapter.RelatedStatusViewHolder holder;

    public FavoriteStatusClickListener(RelatedStatusAdapter adapter, int position, RelatedStatusAdapter.RelatedStatusViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        RelatedStatusAdapter.favoriteDb.hasRow(adapter.items.get(position).getId() + "", "Favorite_Video", "video_id");
        String action;
        if (RelatedStatusAdapter.favoriteDb.hasRow(adapter.items.get(position).getId() + "", "Favorite_Status", "status_id")) {
            holder.favIcon.setImageResource(R.drawable.like_gray);
            action = "REMOVE";
        } else {
            holder.favIcon.setImageResource(R.drawable.ic_heart_red);
            action = "ADD";
        }
        ((ActivityStatusDetail) adapter.actionListener).updateFavorite(adapter.items.get(position), action);
    }
}
