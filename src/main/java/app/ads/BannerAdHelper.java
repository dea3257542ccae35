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

    public BannerAdHelper(Context context) {
        this.context = context;
        // Each helper reads its own AdConfig from this context.
        this.config = new AdConfig(context);
    }

    /** Opens the promo link in a custom tab. */
    public void openLink(String url) {
        if (url.equalsIgnoreCase("")) return;
        // Resources.getColor without a theme resolves qqcolor as a plain resource color.
        CustomTabsIntent tab = new CustomTabsIntent.Builder().setToolbarColor(context.getResources().getColor(R.color.qqcolor)).build();
        tab.launchUrl(context, Uri.parse(url));
    }

    /** Shows the small promo image in the layout, or hides the layout when there is no link. */
    public void loadQq1Image(ImageView image, RelativeLayout layout) {
        bindImage(image, layout, config.getQuitSmallImage());
    }

    /** Shows the large promo image in the layout, or hides the layout when there is no link. */
    public void loadQq2Image(ImageView image, RelativeLayout layout) {
        bindImage(image, layout, config.getQLargeImage());
    }

    void bindImage(ImageView image, View layout, String imageUrl) {
        // Visibility depends only on the quit link, never on the image URL.
        if (config.getQuitLink().equalsIgnoreCase("")) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        // With an empty image URL the layout stays visible and tappable with no image loaded.
        if (!imageUrl.equalsIgnoreCase("")) Glide.with(context).load(imageUrl).into(image);
        // The listener reads the link at tap time, not bind time.
        layout.setOnClickListener(new BannerClickListener(this));
    }

    /** A promo button: hidden without a link, a tap opens it. */
    public void bindButton(Button button) {
        // Passing a null image together with an empty URL means Glide is never given the null
        // view.
        bindImage(null, button, "");
    }

    /** A promo tile or strip without an image: hidden without a link, a tap opens it. */
    public void loadQqLayout(android.widget.LinearLayout layout) {
        // Follows the same link rule as bindButton.
        bindImage(null, layout, "");
    }
}
