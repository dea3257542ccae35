/*
 * Binds DpItem entries to grid rows, loading each thumbnail with Glide and hiding the title and
 * download-count views. The item list is the caller's own ArrayList, held by reference, so changes
 * the activity makes to it show here once it notifies the adapter. Binding the last row drives
 * paging by calling back into the owning ListDPActivity, and each row gets a DpItemClickListener
 * holding its position.
 */
package dalmenia.vconnect.freeplay.modedp.dpact;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.download.VideoDbHelper;
import app.modedp.ImageLoadListener;

import dalmenia.vconnect.freeplay.MyApplication;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.util.ArrayList;

public abstract class DpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list object the constructor receives, not a copy, so clearing it in the
     * activity also empties this adapter.
     */
    public ArrayList<DpItem> items;
    /**
     * DpItemClickListener reads this at click time; while it is null, row taps do nothing.
     */
    public DpItemCallback clickHandler;

    public DpAdapter(ArrayList<DpItem> feedItems, Context context, DpAdapterHost host, VideoDbHelper dpRepository) {
        items = feedItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DpViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dp_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {

        DpViewHolder holder = (DpViewHolder) rawHolder;
        String featuredImage = items.get(position).getImage();

        Glide.with(MyApplication.getInstance()).load(featuredImage).listener(new ImageLoadListener(this)).into(holder.thumbView);
        holder.titleView.setVisibility(View.GONE);
        holder.downloadCountView.setVisibility(View.GONE);

        // The position is fixed when the row is bound, and the listener uses it to pick the item
        // to open.
        holder.itemView.setOnClickListener(new DpItemClickListener(this, position));
        // Binding the last row requests the next page
        if (items.size() - 1 == position) {
            // Paging needs the owning activity, reached through ListDpAdapter, so this path works
            // only when the adapter is that subclass; otherwise the cast throws.
            ListDPActivity activity = ((ListDpAdapter) DpAdapter.this).activity;
            if (!activity.noMoreData) {
                activity.pageNumber++;
                activity.loadDps(activity.sortOrder);
            } else if (activity.pageNumber > 1) {
                // No toast appears on page 1: a first page of 10 items sets noMoreData but stays
                // silent. From page 2 on, each bind of the last row shows the toast again.
                Toast.makeText(activity, "No More Dp !!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public interface DpAdapterHost {
    }

    public interface DpItemCallback {
    }

    public class DpViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;
        public TextView titleView;
        public TextView downloadCountView;

        public DpViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.txtDpTitle);
            downloadCountView = (TextView) itemView.findViewById(R.id.txtDownloadCount);

            thumbView = (ImageView) itemView.findViewById(R.id.imgThumbDp);
        }

    }
}
