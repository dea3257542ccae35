/*
 * Resolves a color resource and stores its int value as an intent extra under the given key.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

public final class IntentColorHelper {

    public static void putColorExtra(Context context, int colorRes, Intent intent, String key) {
        intent.putExtra(key, context.getResources().getColor(colorRes));
    }
}
