/*
 * Reads the text from an a_2 source when run: mode 0 returns whether it is non-empty (TextUtils
 * treats null as empty), and any other mode returns the text itself.
 */
package app.async;

import android.text.TextUtils;

import java.util.concurrent.Callable;

public final class SourceTextCallable implements Callable {
    public final int mode;
    public final DelayedLaunch source;

    public SourceTextCallable(
            final DelayedLaunch source,
            final int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            default: {
                return ((com.anchorfree.sdk.a_2)this.source).a();
            }
            case 0: {
                return !TextUtils.isEmpty(((com.anchorfree.sdk.a_2)this.source).a());
            }
        }
    }
}
