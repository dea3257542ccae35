/* Stand-in for Google Mobile Ads (not served by any registry): no ad ever fills. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Completes at once, on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Ends every load with the "no fill" error, posted to the main looper as the real SDK does. */
    static void noFill(java.util.function.Consumer<LoadAdError> failure) {
        new Handler(Looper.getMainLooper()).post(() -> failure.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }

    public static void noFillFor(AdLoadCallback<?> callback) {
        noFill(callback::onAdFailedToLoad);
    }
}
