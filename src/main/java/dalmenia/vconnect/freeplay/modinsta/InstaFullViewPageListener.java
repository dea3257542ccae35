package dalmenia.vconnect.freeplay.modinsta;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the activity's position on the page shown, for delete and share.
 */
public class InstaFullViewPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final InstaFullViewActivity activity;

    public InstaFullViewPageListener(InstaFullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Delete and share act on this index, so it must follow every page change.
        activity.position = position;
    }
}
