/*
 * Shows a list of RadioModel entries as thumbnail tiles. Each bound row loads the entry's
 * image_link through Glide with a placeholder and shows the play overlay. A tap passes the whole
 * list and the tapped index to the hosting AllCategoryActivity, then calls its openSubCategory.
 */
package videolist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.RadioModel;
import dalmenia.vconnect.freeplay.modvideo.AllCategoryActivity;

import java.util.ArrayList;

/** Video thumbnails of one category; a tap plays the video. */
public class RadioDataSource extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Callers fill this list directly, and getItemCount and binding read it as it is, so a change
     * shows only after the adapter is notified.
     */
    public final ArrayList<RadioModel> items = new ArrayList<>();

    public RadioDataSource(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty braces make an anonymous subclass, because RecyclerView.ViewHolder is
        // abstract. attachToRoot is false because the RecyclerView adds the row itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sub_cat, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView thumb = holder.itemView.findViewById(R.id.imageView_view_adapter);
        Glide.with(context).load(items.get(position).image_link).placeholder(R.drawable.newplace).into(thumb);
        holder.itemView.findViewById(R.id.imageView_play).setVisibility(View.VISIBLE);
        // The position given here is the content position (the ad adapter has taken its slots out).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Plays the tapped video of the category screen. */
    public void onItemClick(int position) {
        // This cast needs the adapter to be built with an AllCategoryActivity as its context; any
        // other context throws ClassCastException here.
        AllCategoryActivity activity = (AllCategoryActivity) context;
        // This hands over the same list object, not a copy, so later edits to items are also seen
        // through the activity's videoList.
        activity.videoList = items;
        activity.selectedIndex = position;
        activity.openSubCategory();
    }
}
