/*
 * Toggles a status's favorite mark the same way the download button does, but against the
 * Favorite_Status table, with ADD and REMOVE actions and the heart icon.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.view.View;

import dalmenia.vconnect.freeplay.R;

public class FavoriteClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;
    public final StatusAdapter.ViewHolder holder;

    public FavoriteClickListener(StatusAdapter adapter, int position, StatusAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        StatusAdapter.favorites.hasRow(String.valueOf(this.adapter.statuses.get(this.position).getId()), "Favorite_Video", "video_id");
        String status = "ADD";
        // The icon is set to the opposite of the stored state, under the same red-when-stored rule
        // that onBindViewHolder uses, so the row looks updated before the activity handles the
        // change.
        if (StatusAdapter.favorites.hasRow(String.valueOf(this.adapter.statuses.get(this.position).getId()), "Favorite_Status", "status_id")) {
            this.holder.favImage.setImageResource(R.drawable.like_gray);
            status = "REMOVE";
        } else {
            this.holder.favImage.setImageResource(R.drawable.ic_heart_red);
        }

        ((ActivityStatusList) adapter.activityCallback).updateFavorite(adapter.statuses.get(this.position), status);
    }
}
