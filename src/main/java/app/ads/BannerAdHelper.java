package app.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;

import dalmenia.vconnect.freeplay.R;

/**
 * The promo ("qq") banner: loads the q_small_img / q_large_img image into a view, and a tap opens
 * q_link in a custom tab with the qqcolor toolbar. With no link the view is hidden.
 */
public class BannerAdHelper {
    public Context context;
    public AdConfig config;
    public AdConfig adConfig;

    public BannerAdHelper(Context context) {
        this.context = context;
        this.config = new AdConfig(context);
        this.adConfig = config;
    }

    /** Opens the promo link in a custom tab. */
    public void openLink(String url) {
        if (url.equalsIgnoreCase("")) return;
        CustomTabsIntent tab = new CustomTabsIntent.Builder().setToolbarColor(context.getResources().getColor(R.color.qqcolor)).build();
        tab.launchUrl(context, Uri.parse(url));
    }

    /** Shows the large promo image in the layout, or hides the layout when there is no link. */
    public void displayImage(RelativeLayout layout, ImageView image) {
        bindImage(image, layout, config.getQLargeImage());
    }

    public void bindQq1(ImageView image, RelativeLayout layout) {
        bindImage(image, layout, config.getQuitSmallImage());
    }

    void bindImage(ImageView image, View layout, String imageUrl) {
        if (config.getQuitLink().equalsIgnoreCase("")) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        if (!imageUrl.equalsIgnoreCase("")) Glide.with(context).load(imageUrl).into(image);
        layout.setOnClickListener(new BannerClickListener(this));
    }

    /** A promo button: hidden without a link, a tap opens it. */
    public void bindButton(Button button) {
        bindImage(null, button, "");
    }

    public void bindAdView(Button button) {
        bindButton(button);
    }

    public void bindQqButton(Button button) {
        bindButton(button);
    }

    /** The promo tile of a list of options: hidden without a link, a tap opens it. */
    public void setupQqOption(android.widget.LinearLayout option) {
        bindImage(null, option, "");
    }

    public void setupQqFirst(ImageView image, RelativeLayout layout) {
        bindQq1(image, layout);
    }

    public void setupQqSecond(ImageView image, RelativeLayout layout) {
        displayImage(layout, image);
    }

    public void loadTopBanner(ImageView image, RelativeLayout layout) {
        bindQq1(image, layout);
    }

    public void loadBottomBanner(ImageView image, RelativeLayout layout) {
        displayImage(layout, image);
    }

    public void setupQuit(ImageView image, RelativeLayout layout) {
        displayImage(layout, image);
    }

    // Twitter, ShareChat, Moj, Chingari: slot 1 (small promo image) and slot 2 (large promo image).
    public void animateOption(ImageView image, RelativeLayout layout) {
        bindQq1(image, layout);
    }

    public void bindFirst(ImageView image, RelativeLayout layout) {
        bindQq1(image, layout);
    }

    public void setupFirstAd(ImageView image, RelativeLayout layout) {
        bindQq1(image, layout);
    }

    public void animateSecondOption(ImageView image, RelativeLayout layout) {
        displayImage(layout, image);
    }

    public void bindSecond(ImageView image, RelativeLayout layout) {
        displayImage(layout, image);
    }

    public void setupSecondAd(ImageView image, RelativeLayout layout) {
        displayImage(layout, image);
    }

    // The video screens' promo slots: the first (qq1) takes the small image, the second (qq2) the large one.
    public void loadQq1Image(ImageView image, RelativeLayout layout) {
        bindQq1(image, layout);
    }

    public void loadFirstPromo(ImageView image, RelativeLayout layout) {
        bindQq1(image, layout);
    }

    public void loadFirstImageAd(ImageView image, RelativeLayout layout) {
        bindQq1(image, layout);
    }

    public void loadImageAd(ImageView image, RelativeLayout layout) {
        bindQq1(image, layout);
    }

    public void loadQq2Image(ImageView image, RelativeLayout layout) {
        displayImage(layout, image);
    }

    public void loadSecondPromo(ImageView image, RelativeLayout layout) {
        displayImage(layout, image);
    }

    public void loadSecondImageAd(ImageView image, RelativeLayout layout) {
        displayImage(layout, image);
    }

    /** A promo strip without an image: hidden without a link, a tap opens it. */
    public void loadQqLayout(android.widget.LinearLayout layout) {
        bindImage(null, layout, "");
    }
}
