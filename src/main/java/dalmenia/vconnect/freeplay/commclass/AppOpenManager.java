/*
 * Loads an app-open ad and shows it when the whole app returns to the foreground. The constructor
 * subscribes the instance to both activity callbacks and the process lifecycle. The activity
 * callbacks keep currentActivity pointing at the last started or resumed activity, and the process
 * ON_START event either shows a fresh cached ad over that activity or starts a load. The loaded ad
 * and its load time live in static fields shared by every instance, and isAdAvailable decides from
 * them whether the cached ad is still usable.
 */
package dalmenia.vconnect.freeplay.commclass;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenDismissCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import dalmenia.vconnect.freeplay.MyApplication;
import dalmenia.vconnect.freeplay.myacti.SplashActivity;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {

    public static AppOpenAd appOpenAd = null;
    public static boolean isShowingAd = false;
    public static long loadTime = 0L;


    public final MyApplication application;

    public Activity currentActivity = null;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenManager(MyApplication app) {
        this.application = app;
        app.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // An ad counts as available while it is loaded and less than four hours old.
    public static boolean isAdAvailable() {
        return appOpenAd != null && (new Date().getTime() - loadTime) < 14400000L;

    }


    public void loadAd() {
        // Do not load an ad while an unused one is still available.
        if (isAdAvailable())
            return;
        this.loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            // A failed load leaves appOpenAd as it was, so the next ON_START calls loadAd again.
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // loadTime is stamped when the ad arrives, which starts the age window that
                // isAdAvailable checks.
                AppOpenManager.appOpenAd = ad;
                AppOpenManager.loadTime = new Date().getTime();
            }
        };

        AdRequest request = new AdRequest.Builder().build();

        // The ad unit id is taken from SplashActivity.
        AppOpenAd.load(this.application, SplashActivity.cachedAppOpenId, request, 1, this.loadCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Show a loaded ad when the app comes to the foreground, otherwise load one.
        if (isShowingAd || !isAdAvailable()) {
            // While isShowingAd is set, loadAd returns at once if the cached ad is still fresh, so
            // no second ad is shown or loaded.
            loadAd();
        } else {
            AppOpenDismissCallback dismissCallback = new AppOpenDismissCallback(this);

            appOpenAd.setFullScreenContentCallback(dismissCallback);
            // currentActivity is whatever activity last started or resumed. It is null after any
            // activity is destroyed, until another one starts or resumes.
            appOpenAd.show(currentActivity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
