/*
 * Watches the DP grid's thumbnail loads without acting on them. Both callbacks return false, which
 * tells Glide the event was not handled here, so Glide itself puts the image on the target on
 * success and applies its own error handling on failure. Returning true instead would stop Glide
 * from updating the target.
 */
package app.modedp;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dalmenia.vconnect.freeplay.modedp.dpact.DpAdapter;

/** Glide listener of the DP grid's thumbnails; it leaves showing the image (or nothing) to Glide. */
public class ImageLoadListener implements RequestListener<Drawable> {
    public final DpAdapter adapter;

    public ImageLoadListener(DpAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
