/*
 * Builds one row per category name, each with its title, a "More" link and its own horizontal
 * thumbnail strip. Both the link and any thumbnail call openCategory. That method fills fields on
 * the hosting ListVideoActivity and then hands control to its ad-then-navigate step, so the
 * context must be that activity.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.RadioModel;
import dalmenia.vconnect.freeplay.modvideo.ListVideoActivity;

import java.util.ArrayList;
import java.util.HashMap;

import videolist.RadioDataSource;

/**
 * One row per tag: its name, "More" and a horizontal strip of its thumbnails. "More" or a
 * thumbnail opens the whole category (through the screen's ad gate).
 */
public class VideoCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final HashMap<String, ArrayList<RadioModel>> videosByTag;
    public final ArrayList<String> categories;

    public VideoCategoryAdapter(Context context, HashMap<String, ArrayList<RadioModel>> videosByTag, ArrayList<String> categories) {
        this.context = context;
        this.videosByTag = videosByTag;
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous holder has no fields; views are looked up from itemView on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_video_category, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String tag = categories.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txtCategory)).setText(tag);
        holder.itemView.findViewById(R.id.txtMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCategory(tag);
            }
        });
        RecyclerView strip = holder.itemView.findViewById(R.id.rvCategoryVideos);
        // Every bind creates a fresh layout manager and a fresh strip adapter, so a recycled row
        // never keeps the previous category's videos.
        strip.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // onItemClick ignores which thumbnail was tapped; any thumbnail opens the whole category,
        // just as "More" does.
        RadioDataSource videos = new RadioDataSource(context) {
            @Override
            public void onItemClick(int position) {
                openCategory(tag);
            }
        };
        // Each name in categories needs an entry in videosByTag; a missing one passes null to
        // addAll, which throws.
        videos.items.addAll(videosByTag.get(tag));
        strip.setAdapter(videos);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void openCategory(String tag) {
        // The cast fails with ClassCastException if the adapter was built with any other context.
        ListVideoActivity activity = (ListVideoActivity) context;
        // The category's videos travel as a JSON string. Title and pendingAction are set before
        // showAdThenNavigate so the step after the ad knows to open the "list" screen.
        activity.categoryList = new Gson().toJson(videosByTag.get(tag));
        activity.categoryTitle = tag;
        activity.pendingAction = "list";
        activity.showAdThenNavigate();
    }
}
