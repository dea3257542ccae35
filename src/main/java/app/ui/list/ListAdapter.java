/*
 * Binds VideoItem rows into a RecyclerView. Each row shows the item's name and loads its thumbnail
 * with Glide, showing a placeholder while loading and on error and caching every variant on disk.
 * Each row's click listener gets this adapter and the position, and reads the adapter's items and
 * activity when tapped.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.model.VideoItem;

public class ListAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this empty list with the caller's list, and the adapter reads that
     * list without copying it.
     */
    public List<VideoItem> items = new ArrayList<>();
    public Activity activity;

    public ListAdapter(Activity activity , List<VideoItem> items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters of the row's XML root are not
        // resolved against the RecyclerView.
        return new ListViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_list_adpter, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ListViewHolder holder = (ListViewHolder) viewHolder;

        VideoItem item = items.get(position);
        holder.nameView.setText(item.name);

        // A null activity fails here with this message, before Glide is asked to load anything.
        Objects.requireNonNull(activity,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        Glide.with(activity).load(item.thumbnail).placeholder(R.drawable.newplace)
                .error(R.drawable.newplace).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);

        // On click the listener casts activity to VListActivity, so this adapter must be created
        // with that activity.
        holder.itemView.setOnClickListener(new ListClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView imageView;

        public ListViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.txtName);
            imageView = itemView.findViewById(R.id.imgSong);
        }
    }
}
