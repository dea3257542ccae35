/*
 * Shows the related DP items as a grid of thumbnail cells. The caller's item list is read directly
 * at bind and count time, and each tap is forwarded with its current adapter position to
 * onItemClickListener, which a screen assigns after building the adapter.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.util.ArrayList;

/** The related-DP grid of the DP detail: one image per cell, a tap goes to onItemClickListener. */
public class DpAdapter extends RecyclerView.Adapter<DpAdapter.Holder> {
    /**
     * The caller's list itself; any change to it shows up only after the caller notifies the
     * adapter.
     */
    public ArrayList<DpItem> items;
    public Context context;
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /** The int (1 for the related grid) is not used. */
    public DpAdapter(ArrayList<DpItem> items, Context context, int type) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_dp_view, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(context).load(items.get(position).getImage()).into(holder.image);
        // The row layout also carries a title and a download count, which this grid hides on every
        // bind so recycled cells stay image-only.
        holder.itemView.findViewById(R.id.txtDpTitle).setVisibility(View.GONE);
        holder.itemView.findViewById(R.id.txtDownloadCount).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than at bind time, so a row
                // that has moved reports where it is now; with no listener assigned, taps are
                // ignored.
                if (onItemClickListener != null) onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The grid shows exactly as many cells as the list holds; an empty list shows none.
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView image;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.imgThumbDp);
        }
    }
}
