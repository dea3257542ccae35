/*
 * Backs a RecyclerView of favorite status texts. Each row is a StatusViewHolder, a FrameLayout
 * that inflates custom_status_fav and finds all its views, the share button included, once in its
 * constructor. It is wrapped in a GenericViewHolder and read back from the item view when bound.
 * Binding sets selectable backgrounds from ShareUtils, shows the text, and attaches new click,
 * delete and share listeners for that position and item.
 */
package app.favorites;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.download.ShareUtils;
import app.download.VideoDbHelper;
import app.lists.GenericViewHolder;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;

import java.util.ArrayList;

public class StatusListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<Statusitem> statuses;
    /**
     * Never set here. While it is null, StatusItemClickListener ignores taps, and it expects a
     * StatusAdapterListener.
     */
    public StatusItemListener listener;

    public class StatusViewHolder extends FrameLayout {
        final StatusListAdapter adapter;
        public ImageView shareButton;
        public ImageView deleteButton;
        public View itemArea;
        public TextView titleText;
        public TextView countText;

        public StatusViewHolder(Context context, int viewType) {
            super(context);
            this.adapter = StatusListAdapter.this;
            // getItemViewType always returns 1, so this branch always runs and every field is set.
            if (viewType == 1) {
                FrameLayout.inflate(context, R.layout.custom_status_fav, this);
                this.titleText = (TextView) findViewById(R.id.txtStatusData);
                this.countText = (TextView) findViewById(R.id.txtDownloadCount);
                this.itemArea = findViewById(R.id.layoutItemClicked);
                this.deleteButton = (ImageView) findViewById(R.id.imgDeleteVideo);
                this.shareButton = (ImageView) findViewById(R.id.imgShareWhatsappListItem);
            }
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
            // Rows always fill the parent's width; the given params are changed in place.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            super.setLayoutParams(layoutParams);
        }
    }

    public interface StatusItemListener {

    }

    /**
     * The context must be an Activity, or the cast inside throws.
     */
    public StatusListAdapter(Context context, ArrayList<Statusitem> statuses) {
        this.context = context;
        this.statuses = statuses;
        new VideoDbHelper(context);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ShareUtils.dpToPx(22, context);
    }

    @Override
    public int getItemCount() {
        return this.statuses.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenericViewHolder<>(new StatusViewHolder(this.context, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Expects the holder made by onCreateViewHolder, whose wrapper carries a StatusViewHolder
        // as its item view.
        StatusViewHolder row = (StatusViewHolder) holder.itemView;
        Statusitem item = this.statuses.get(position);

        if (holder.getItemViewType() == 1) {
            row.itemArea.setBackgroundResource(ShareUtils.getSelectableBackground(row.adapter.context));
            row.deleteButton.setBackgroundResource(ShareUtils.getSelectableBackgroundBorderless(row.adapter.context));
            row.shareButton.setBackgroundResource(ShareUtils.getSelectableBackgroundBorderless(row.adapter.context));
            row.deleteButton.setVisibility(View.VISIBLE);
            row.shareButton.setVisibility(View.VISIBLE);
            row.countText.setVisibility(View.GONE);
            // The counter is written, but its view was just hidden.
            row.countText.setText(String.valueOf(item.getDownloadCounter()));
            row.titleText.setText(item.getText());
            // Listeners are recreated on every bind, so each one holds this binding's position and
            // item.
            row.itemArea.setOnClickListener(new StatusItemClickListener(row, position));
            row.deleteButton.setOnClickListener(new DeleteItemClickListener(row, position));
            row.shareButton.setOnClickListener(new ShareStatusClickListener(row, item));
        }
    }
}
