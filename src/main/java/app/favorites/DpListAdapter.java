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

/**
 * Lists favorite DP images in a single column, each item spanning the screen width less 22 dp.
 */
public class DpListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<DpItem> items;
    public DpItemListener listener;
    /**
     * Controls whether the share button shows on each row.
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

        /**
         * Only view type 1 inflates a layout; any other type leaves the child fields null.
         */
        public DpViewHolder(Context context, int viewType) {
            super(context);
            this.adapter = DpListAdapter.this;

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
            // Forces the row to match its parent's width, whatever params the list passes.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            super.setLayoutParams(layoutParams);
        }
    }

    public DpListAdapter(Context context, ArrayList<DpItem> arrayList, boolean z) {
        this.context = context;
        this.items = arrayList;
        // The created helper is not kept.
        new VideoDbHelper(context);
        this.showShareButton = z;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Example: a 1080 px wide screen with 22 dp at 3x density gives 1080 - 66 = 1014 px.
        this.itemWidth = displayMetrics.widthPixels - ShareUtils.dpToPx(22, context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Always 1, which is the only type that builds the row views.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GenericViewHolder<>(new DpViewHolder(this.context, i));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        DpViewHolder holder1 = (DpViewHolder) holder.itemView;
        DpItem item = this.items.get(position);
        if (holder.getItemViewType() == 1) {
            double dWidth = holder1.adapter.itemWidth;
            // Thumbnail height follows a 16:9 ratio of the item width
            holder1.videoThumbHolder.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (dWidth / 1.78d)));
            holder1.itemClickArea.setBackgroundResource(ShareUtils.getSelectableBackground(holder1.adapter.context));
            holder1.deleteButton.setBackgroundResource(ShareUtils.getSelectableBackgroundBorderless(holder1.adapter.context));
            holder1.deleteButton.setVisibility(View.VISIBLE);
            holder1.downloadCountText.setVisibility(View.GONE);
            Glide.with(holder1.adapter.context).load(item.getImage()).into(holder1.thumbImage);
            holder1.downloadCountText.setText(item.getDownloadCounter() + " Views");
            holder1.titleText.setVisibility(View.GONE);
            // Title and count stay hidden even though the count text is set above.
            holder1.downloadCountText.setVisibility(View.GONE);

            // Looked up on each bind because the holder's constructor does not assign it.
            holder1.shareButton = (ImageView) holder1.findViewById(R.id.imgShareWhatsappListItem);
            if (holder1.adapter.showShareButton) {
                holder1.shareButton.setVisibility(View.VISIBLE);
            } else {
                holder1.shareButton.setVisibility(View.GONE);
            }

            // Listeners capture the bind position, so a later insert or removal without rebinding
            // points them at the wrong item.
            holder1.itemClickArea.setOnClickListener(new DpItemClickListener(holder1, position));
            holder1.deleteButton.setOnClickListener(new DpItemDeleteListener(holder1, position));
            holder1.shareButton.setOnClickListener(new DpItemShareListener(holder1, item));
        }
    }
}
