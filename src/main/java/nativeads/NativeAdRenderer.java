/*
 * Base for native ad renderers: subclasses bind a NativeAd into a view, while inflate builds that
 * view from layoutId.
 */
package nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdRenderer {

    public int layoutId;

    public abstract void bind(NativeAdView adView, NativeAd ad);

    public NativeAdView inflate(ViewGroup root) {
        // A null parent throws, because the parent supplies the Context for the inflater.
        if(root == null) {
            throw new IllegalArgumentException("root should be not null");
        }

        LayoutInflater inflater = (LayoutInflater) root.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot false the view takes the parent's layout params, but RecyclerView adds
        // it itself. The layout root must be a NativeAdView or the cast throws ClassCastException.
        return (NativeAdView) inflater.inflate(layoutId, root, false);
    }
}
