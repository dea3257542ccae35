/*
 * Shows downloaded files in a RecyclerView. Each row loads the file path into a thumbnail with
 * Glide, shows a play icon for video names, and gets a click listener that carries this adapter
 * and the row's position. The adapter reads the caller's list directly, not a copy.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;

import java.io.File;
import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<File> filesDownloaded;

    /**
     * The activity argument is not stored. The click listener later casts context to
     * VCollectActivity, so context must be that activity.
     */
    public CollectAdapter(Activity activity, Context context, List<File> files) {
        this.context = context;
        filesDownloaded = files;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_cat, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CollectViewHolder collectViewHolder = (CollectViewHolder) holder;
        Glide.with(context).load(filesDownloaded.get(position).toString()).placeholder(R.drawable.newplace).into(collectViewHolder.thumbnailView);
        // The check is a substring match on the name, so "clip.mp4.jpg" also shows the icon.
        collectViewHolder.playIcon.setVisibility(
                filesDownloaded.get(position).getName().contains(".mp4") ? View.VISIBLE : View.GONE
        );
        // The position captured at bind time is what a click stores as the activity's selected
        // position.
        collectViewHolder.itemView.setOnClickListener(new CollectClickListener(this , position));
    }

    @Override
    public int getItemCount() {
        return filesDownloaded.size();
    }



    public class CollectViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;

        public ImageView playIcon;

        public CollectViewHolder(View itemView) {
            super(itemView);
            thumbnailView = itemView.findViewById(R.id.imageView_view_adapter);
            playIcon = itemView.findViewById(R.id.imageView_play);
        }
    }
}
