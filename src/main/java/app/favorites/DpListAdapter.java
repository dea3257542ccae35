/*
 * Backs a RecyclerView of favorite DP images. Each row is a DpViewHolder, a FrameLayout that
 * inflates custom_fav_dp and is wrapped in a GenericViewHolder. onBindViewHolder reads the row
 * back from the holder's item view and sizes the thumbnail from a width computed once in the
 * constructor. It then loads the image with Glide and attaches fresh click, delete and share
 * listeners. The click and delete listeners reach the owning fragment through the listener field,
 * which this class never sets.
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
import com.bumptech.glide.Glide;
import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;

import java.util.ArrayList;

public class DpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<DpItem> items;
    /**
     * While null, taps on a row do nothing. The click and delete listeners cast it to
     * DpAdapterListener.
     */
    public DpItemListener listener;
    /**
     * Read on every bind to show or hide the share button.
     */
    public boolean showShareButton = false;
    public int itemWidth;

    public interface DpItemListener {
    }

    public class DpViewHolder extends FrameLayout {
        final DpListAdapter adapter;
        public ImageView shareButton;
        public ImageView deleteButton;
        public View itemClickArea;
        public View videoThumbHolder;
        public ImageView thumbImage;
        public TextView titleText;
        public TextView downloadCountText;

        public DpViewHolder(Context context, int viewType) {
            super(context);
            this.adapter = DpListAdapter.this;

            // getItemViewType always returns 1, so this branch always runs and the fields below
            // are always set.
            if (viewType == 1) {
                FrameLayout.inflate(context, R.layout.custom_fav_dp, this);
                this.videoThumbHolder = findViewById(R.id.layoutVideoThumbImgHolder);
                this.thumbImage = (ImageView) findViewById(R.id.imgThumbVideo);
                this.titleText = (TextView) findViewById(R.id.txtVideoTitle);
                this.downloadCountText = (TextView) findViewById(R.id.txtDownloadCount);
                this.itemClickArea = findViewById(R.id.layoutItemClicked);
                this.deleteButton = (ImageView) findViewById(R.id.imgDeleteVideo);
            }
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
            // Every row fills the parent's width whatever the RecyclerView requests; the passed
            // params object is changed in place.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            super.setLayoutParams(layoutParams);
        }
    }

    public DpListAdapter(Context context, ArrayList<DpItem> items, boolean showShareButton) {
        this.context = context;
        this.items = items;
        new VideoDbHelper(context);
        this.showShareButton = showShareButton;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Row width in pixels is the screen width less dpToPx(22). If dpToPx returns 66, a 1080 px
        // screen gives 1014.
        this.itemWidth = displayMetrics.widthPixels - ShareUtils.dpToPx(22, context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GenericViewHolder<>(new DpViewHolder(this.context, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DpViewHolder row = (DpViewHolder) holder.itemView;
        DpItem item = this.items.get(position);
        if (holder.getItemViewType() == 1) {
            // With itemWidth 1014, the holder height is 1014 / 1.78 = 569.66, truncated to 569 px.
            double dWidth = row.adapter.itemWidth;
            // Thumbnail height follows a 16:9 ratio of the item width
            row.videoThumbHolder.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (dWidth / 1.78d)));
            row.itemClickArea.setBackgroundResource(ShareUtils.getSelectableBackground(row.adapter.context));
            row.deleteButton.setBackgroundResource(ShareUtils.getSelectableBackgroundBorderless(row.adapter.context));
            row.deleteButton.setVisibility(View.VISIBLE);
            row.downloadCountText.setVisibility(View.GONE);
            Glide.with(row.adapter.context).load(item.getImage()).into(row.thumbImage);
            // The count is written as, for example, "12 Views", but its view stays hidden.
            row.downloadCountText.setText(item.getDownloadCounter() + " Views");
            row.titleText.setVisibility(View.GONE);
            row.downloadCountText.setVisibility(View.GONE);

            // The share button is looked up here, not in the constructor, so it is first set on
            // bind.
            row.shareButton = (ImageView) row.findViewById(R.id.imgShareWhatsappListItem);
            if (row.adapter.showShareButton) {
                row.shareButton.setVisibility(View.VISIBLE);
            } else {
                row.shareButton.setVisibility(View.GONE);
            }

            // Listeners are rebuilt on every bind with this binding's position and item, so a
            // recycled row never keeps an older row's target.
            row.itemClickArea.setOnClickListener(new DpItemClickListener(row, position));
            row.deleteButton.setOnClickListener(new DpItemDeleteListener(row, position));
            row.shareButton.setOnClickListener(new DpItemShareListener(row, item));
        }
    }
}
