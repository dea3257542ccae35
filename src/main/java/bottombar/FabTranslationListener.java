package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslationListener extends FloatingActionButton.OnVisibilityChangedListener {
    public final BottomAppBar bar;
    public final int offset;

    public FabTranslationListener(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    /**
     * The translation is set before m is called; BottomAppBar.x then runs later from the inner
     * listener's b callback, not immediately.
     */
    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bar.B(offset));

        fab.m(new FloatingActionButton.OnVisibilityChangedListener() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.x(bar);
            }
        }, true);
    }
}
