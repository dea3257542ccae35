/*
 * Binds a list of related statuses to rows, each with the status text and like, save, share and
 * copy buttons. Each bind attaches new listeners carrying the row's position and the adapter, and
 * those listeners read items, context and the favorites helper back from it. Each bind also looks
 * the status up in the favorites and download tables to pick the icons.
 */
package dalmenia.vconnect.freeplay.modedp.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;

import app.download.VideoDbHelper;

import java.util.ArrayList;

public class RelatedStatusAdapter extends RecyclerView.Adapter<RelatedStatusAdapter.RelatedStatusViewHolder> {
    /**
     * Static, so every instance and every listener reading RelatedStatusAdapter.favoriteDb uses
     * the helper passed to the most recently built adapter.
     */
    public static VideoDbHelper favoriteDb;
    public Context context;
    public ArrayList<Statusitem> items;
    /**
     * Receives favorite changes; the like and save listeners cast it to ActivityStatusDetail.
     */
    public RelatedStatusActionListener actionListener;
    /**
     * Not set by the constructor; while it is null, tapping a row does nothing.
     */
    public RelatedStatusCallback detailCallback;

    public RelatedStatusAdapter(ArrayList<Statusitem> items, Context context, VideoDbHelper dbHelper, RelatedStatusActionListener listener) {
        this.context = context;
        this.items = items;
        favoriteDb = dbHelper;
        this.actionListener = listener;
    }

    @Override
    public RelatedStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedStatusViewHolder(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.row_relatedstatus_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RelatedStatusViewHolder holder, int pos) {
        holder.titleText.setText(items.get(pos).getText());
        holder.itemView.setOnClickListener(new RelatedStatusItemClickListener(this, pos));

        holder.likeButton.setOnClickListener(new FavoriteStatusClickListener(this, pos, holder));
        holder.saveButton.setOnClickListener(new FavoriteDownloadClickListener(this, pos, holder));

        holder.shareButton.setOnClickListener(new ShareStatusClickListener(this, pos));
        holder.copyButton.setOnClickListener(new CopyTextClickListener(this, pos));

        // The id is turned into a string for the lookup, so status 7 is matched as "7" in the
        // status_id column; a found row shows the red heart.
        if (favoriteDb.hasRow(items.get(pos).getId() + "", "Favorite_Status", "status_id")) {
            holder.favIcon.setImageResource(R.drawable.ic_heart_red);
        } else {
            holder.favIcon.setImageResource(R.drawable.like_gray);
        }

        if (favoriteDb.hasRow(items.get(pos).getId() + "", "Favorite_Status_Download", "status_id")) {
            holder.downloadIcon.setImageResource(R.drawable.download_red);
        } else {
            holder.downloadIcon.setImageResource(R.drawable.download_gray);
        }
    }

    /**
     * Looks up the row's text, the two state icons and the four button containers once per
     * inflated row.
     */
    public static class RelatedStatusViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public LinearLayout saveButton;
        public LinearLayout likeButton;
        public LinearLayout shareButton;
        public LinearLayout copyButton;
        public ImageView downloadIcon;
        public ImageView favIcon;

        public RelatedStatusViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.txt_data);
            this.downloadIcon = view.findViewById(R.id.imgDow);
            this.favIcon = view.findViewById(R.id.imgFav);
            this.shareButton = view.findViewById(R.id.btnShare);
            this.saveButton = view.findViewById(R.id.btnSave);
            this.likeButton = view.findViewById(R.id.btnLike);
            this.copyButton = view.findViewById(R.id.btnCopy);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the live items list, so clearing it and notifying empties the view.
        return items.size();
    }

    /**
     * Implemented by the screen that owns the related list and receives "ADD", "REMOVE", "ADD-D"
     * or "REMOVE-D" for an item.
     */
    public interface RelatedStatusActionListener {
        void updateFavorite(Statusitem item, String action);
    }

    /**
     * Marker type with no methods; row clicks cast it to ActivityStatusDetailCallback to reach the
     * detail screen.
     */
    public interface RelatedStatusCallback {
    }
}
