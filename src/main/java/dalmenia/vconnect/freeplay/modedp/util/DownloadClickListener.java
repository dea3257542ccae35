/*
 * Toggles a status's saved-for-download mark from its row button. It checks the
 * Favorite_Status_Download table for the status id, sets the row icon to the opposite state, then
 * passes the status and an action string to the list activity's updateFavorite.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.view.View;

import dalmenia.vconnect.freeplay.R;

public class DownloadClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;
    public final StatusAdapter.ViewHolder holder;

    public DownloadClickListener(StatusAdapter adapter, int position, StatusAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        StatusAdapter.favorites.hasRow(String.valueOf(this.adapter.statuses.get(this.position).getId()), "Favorite_Status_Download", "status_id");
        String status = "ADD-D";
        // If the id is already stored, this tap removes it: the icon goes gray and the action
        // becomes REMOVE-D. Otherwise the icon goes red and ADD-D is kept.
        if (StatusAdapter.favorites.hasRow(String.valueOf(this.adapter.statuses.get(this.position).getId()), "Favorite_Status_Download", "status_id")) {
            this.holder.downloadImage.setImageResource(R.drawable.download_gray);
            status = "REMOVE-D";
        } else {
            this.holder.downloadImage.setImageResource(R.drawable.download_red);
        }

        ((ActivityStatusList) adapter.activityCallback).updateFavorite(adapter.statuses.get(this.position), status);
    }
}
