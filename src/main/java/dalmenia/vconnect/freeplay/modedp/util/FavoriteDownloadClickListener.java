/*
 * Toggles a related status in the Favorite_Status_Download table when its save button is tapped.
 * The row's icon flips at once, and the database change is made through the detail screen's
 * updateFavorite.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.view.View;

import dalmenia.vconnect.freeplay.R;

public class FavoriteDownloadClickListener implements View.OnClickListener {
    public final int position;
    public final RelatedStatusAdapter adapter;
    public final RelatedStatusAdapter.RelatedStatusViewHolder holder;

    public FavoriteDownloadClickListener(RelatedStatusAdapter adapter, int position, RelatedStatusAdapter.RelatedStatusViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        RelatedStatusAdapter.favoriteDb.hasRow(adapter.items.get(position).getId() + "", "Favorite_Video", "video_id");
        String action;
        if (RelatedStatusAdapter.favoriteDb.hasRow(adapter.items.get(position).getId() + "", "Favorite_Status_Download", "status_id")) {
            holder.downloadIcon.setImageResource(R.drawable.download_gray);
            action = "REMOVE-D";
        } else {
            holder.downloadIcon.setImageResource(R.drawable.download_red);
            action = "ADD-D";
        }
        ((ActivityStatusDetail) adapter.actionListener).updateFavorite(adapter.items.get(position), action);
    }
}
