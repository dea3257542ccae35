/*
 * Binds each status in a list to a row with text and with copy, like, save and share buttons,
 * giving each button a new listener that holds the adapter and the row position. Favorite and
 * download state live in a database helper kept in a static field, which both the bind step and
 * the listeners query by status id. Binding the last row also drives paging on the owning
 * activity, through a cast of the adapter itself to StatusListAdapter.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.download.VideoDbHelper;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;

import java.util.ArrayList;

public abstract class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so each new adapter replaces the helper for every adapter and listener, and the
     * listeners read it through the class rather than through their adapter.
     */
    public static VideoDbHelper favorites;
    public ActivityRef activityRef;
    public Context context;
    public ArrayList<Statusitem> statuses;
    /**
     * Must be an ActivityStatusList at runtime, because the favorite and download listeners cast
     * it to call updateFavorite.
     */
    public ActivityCallback activityCallback;


    public StatusAdapter(ArrayList<Statusitem> statuses, Context context, VideoDbHelper dbHelper, ActivityCallback callback) {

        this.context = context;
        this.statuses = statuses;
        StatusAdapter.favorites = dbHelper;
        this.activityCallback = callback;
    }

    @Override
    public int getItemCount() {

        // The list is kept by reference, so items the activity appends to it are counted here.
        return this.statuses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.row_status_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.dataText.setText(this.statuses.get(position).getText());
        // Listeners are rebuilt on every bind, so the captured position matches the slot a
        // recycled view now shows.
        viewHolder.itemView.setOnClickListener(new PlayStatusClickListener(this, position));
        viewHolder.likeButton.setOnClickListener(new FavoriteClickListener(this, position, viewHolder));
        viewHolder.saveButton.setOnClickListener(new DownloadClickListener(this, position, viewHolder));
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        viewHolder.copyButton.setOnClickListener(new CopyClickListener(this, position));
        // Load the next page once the last item is bound
        if (this.statuses.size() - 1 == position) {
            ActivityStatusList activity = ((StatusListAdapter) this).activity;
            if (!activity.reachedEnd) {
                activity.pageNumber++;
                activity.loadStatuses(activity.sortType);
            } else if (activity.pageNumber > 1) {
                Toast.makeText(activity.getApplicationContext(), "No More Status !!", Toast.LENGTH_SHORT).show();
            }
        }

        // Red means stored: the heart is red when the id is in Favorite_Status, the reverse of
        // what FavoriteClickListener sets on tap. The save icon below follows the same rule
        // against Favorite_Status_Download.
        if (favorites.hasRow(String.valueOf(this.statuses.get(position).getId()), "Favorite_Status", "status_id")) {
            viewHolder.favImage.setImageResource(R.drawable.ic_heart_red);
        } else {
            viewHolder.favImage.setImageResource(R.drawable.like_gray);
        }

        if (favorites.hasRow(String.valueOf(this.statuses.get(position).getId()), "Favorite_Status_Download", "status_id")) {
            viewHolder.downloadImage.setImageResource(R.drawable.download_red);
        } else {
            viewHolder.downloadImage.setImageResource(R.drawable.download_gray);
        }
    }

    /**
     * Looks up each row view once at creation, so binding does not repeat the findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout copyButton;
        public TextView dataText;
        public FrameLayout thumbHolder;
        public ImageView favImage;
        public ImageView downloadImage;
        public LinearLayout shareButton;
        public LinearLayout saveButton;
        public LinearLayout likeButton;

        public ViewHolder(View itemView) {
            super(itemView);
            copyButton = itemView.findViewById(R.id.btnCopy);
            dataText = itemView.findViewById(R.id.txt_data);
            thumbHolder = itemView.findViewById(R.id.layoutDpThumbImgHolder);
            favImage = itemView.findViewById(R.id.imgFav);
            downloadImage = itemView.findViewById(R.id.imgDow);
            shareButton = itemView.findViewById(R.id.btnShare);
            saveButton = itemView.findViewById(R.id.btnSave);
            likeButton = itemView.findViewById(R.id.btnLike);
        }
    }

    /**
     * Declares no members, and the listeners cast any instance to ActivityStatusList to use it.
     */
    public interface ActivityCallback {

    }

    /**
     * Declares no members, and PlayStatusClickListener casts any instance to
     * ActivityStatusListCallback to reach its activity.
     */
    public interface ActivityRef {

    }
}
