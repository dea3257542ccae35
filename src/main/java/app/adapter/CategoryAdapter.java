/*
 * Binds category icons and names and sends each tap through open. open stores the category list,
 * target screen and index in VideoListFragment's static fields. Depending on AdConfig's click
 * limit and ad type, it then opens the list at once, shows a timed promo dialog, or shows a
 * loading dialog before FragmentAdLaunchTask runs. Every path depends on the static state being
 * set before any dialog or delayed task runs.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.lists.RandomUtil;
import app.status.FragmentAdLaunchTask;
import app.status.FragmentCountdownTimer;
import app.status.FragmentDialogClickListener;
import app.status.VideoListFragment;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.modedp.dpact.ListDPActivity;
import dalmenia.vconnect.freeplay.modedp.model.category_model.DataItem;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;

import status.PromoLinkClickListener;

import java.util.ArrayList;
import java.util.Random;

/**
 * Category grid of the status tab ("text") and the DP tab ("dp"): icon and name. A tap records the
 * category in VideoListFragment and opens its list through the ad gate (full-screen promo dialog
 * for ad type "0", interstitial for "1", once the click limit is reached).
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<DataItem> items;
    public Context context;
    public String contentType;

    public CategoryAdapter(ArrayList<DataItem> items, Context context, String contentType) {
        this.items = items;
        this.context = context;
        this.contentType = contentType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Holder holder = (Holder) viewHolder;
        holder.name.setText(items.get(position).getName());
        Glide.with(context).load(items.get(position).getIcon()).into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void open(int position) {
        // These static fields are shared with VideoListFragment, and the list it later opens is
        // read from them; only one pending selection exists at a time.
        VideoListFragment.openList = items;
        // Only "dp" opens ListDPActivity; "text" and any other value open the status list.
        VideoListFragment.openTarget = contentType.equals("dp") ? ListDPActivity.class : ActivityStatusList.class;
        VideoListFragment.selectedIndex = position;
        AdConfig config = VideoListFragment.adConfig;
        // Below the click limit the click is counted and the list opens straight away, through the
        // final line.
        if (!config.isClickLimitReached()) {
            config.checkAndIncrementClicks(false);
        } else if (config.getDisplayAdType().equalsIgnoreCase("0") && !config.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
            ArrayList<Qrk_model_full> full = config.getFullList("qfull");
            // A null or empty promo list skips the dialog and falls through to open the list
            // directly.
            if (full != null && full.size() > 0) {
                Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_qq);
                Glide.with(context).load(full.get(RandomUtil.randomInRange(full.size() - 1, 0, 1, new Random())).getQrkfull()).into((ImageView) dialog.findViewById(R.id.gbfull));
                TextView count = dialog.findViewById(R.id.txt_num);
                Button close = dialog.findViewById(R.id.btnclose);
                // afs2 holds milliseconds, shown as whole seconds: "5000" shows 5. A non-numeric
                // value makes parseInt throw.
                count.setText(String.valueOf(Integer.parseInt(config.getAfs2()) / 1000));
                // The timer ticks every 1000 ms over the same duration, updating the count text
                // and the close button.
                new FragmentCountdownTimer(Integer.parseInt(config.getAfs2()), 1000, count, close).start();
                ((RelativeLayout) dialog.findViewById(R.id.relmain)).setOnClickListener(new PromoLinkClickListener(context));
                close.setOnClickListener(new FragmentDialogClickListener(dialog));
                dialog.show();
                // Returns without opening the list; from here the dialog's listeners take over.
                return;
            }
        } else if (config.getDisplayAdType().equalsIgnoreCase("1") && !config.getInterstitialAdId().equalsIgnoreCase("")) {
            // Ad type "1" with an interstitial id shows the loading dialog, and
            // FragmentAdLaunchTask runs on the main thread 2000 ms later.
            VideoListFragment.progressHelper.showProgress();
            new Handler(Looper.getMainLooper()).postDelayed(new FragmentAdLaunchTask(), 2000);
            return;
        }
        // Reached below the click limit, with no promo images, or when neither ad type has its id
        // or link set.
        VideoListFragment.openStatusList();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.imgCategory);
            name = view.findViewById(R.id.txtCategory);
        }
    }
}
