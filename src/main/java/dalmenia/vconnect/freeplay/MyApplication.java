/*
 * Sets up the process on start: it stores static handles to itself and its application context,
 * builds the AdConfig that later steps read, starts the Mobile Ads SDK and attaches an
 * AppOpenManager. It configures the VPN SDK through initVpnSdk only when AdConfig's mid and
 * interstitial package values are both non-empty. initVpnSdk dereferences settings, so it depends
 * on onCreate having run first. The public lists hold language and tag items for other code to
 * fill and read.
 */
package dalmenia.vconnect.freeplay;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.ads.AdConfig;

import base.BaseApplication;

import app.vpn.callback.VpnCallback;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.sdk.i0_2;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import dalmenia.vconnect.freeplay.commclass.AppOpenManager;
import dalmenia.vconnect.freeplay.modedp.model.getLanguage.LangItem;
import dalmenia.vconnect.freeplay.modedp.model.tags.TagItem;

import java.util.ArrayList;

import transports.TransportFactory;

import app.vpn.HydraTransportModule;
import app.vpn.TransportConfig;

public class MyApplication  extends BaseApplication
{
    public static Context appContext;
    public static MyApplication instance;

    public AdConfig settings;

    public g0_2 vpnClient;
    public ClientInfo clientInfo;

    public ArrayList<LangItem> langItems = new ArrayList<>();
    public ArrayList<LangItem> cachedLangItems;
    /** The status and DP lists' tag chips; nothing fills it, so the chips stay empty. */
    public ArrayList<TagItem> trendingTags = new ArrayList<>();


    /**
     * Throws NullPointerException if called before onCreate assigns settings. The notification
     * channel is created before the emptiness check, so a call with an empty value still registers
     * it.
     */
    public void initVpnSdk() {
        // Notification channels exist from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("vpn", "Sample VPN", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("VPN notification");
            getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
        }
        // Repeats the check onCreate makes, so a direct call with either value empty returns here
        // without building a client or calling f0_2.
        if (settings.getPackageMid().equalsIgnoreCase("") || settings.getPackageInterstitial().equalsIgnoreCase("")) {
            return;
        }


        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.a(settings.getPackageInterstitial());
        builder.c(settings.getPackageMid());
        // clientInfo is kept on the instance and also handed to f0_2.d below.
        this.clientInfo = builder.b();


        ArrayList<TransportConfig> transportConfigs = new ArrayList<>();
        transportConfigs.add(HydraTransportModule.createHydraConfig());
        transportConfigs.add(TransportFactory.createPrimaryConfig());
        // Three configs go in this order: Hydra first, then the primary and secondary ones from
        // TransportFactory. They are passed to f0_2.i before vpnClient is created.
        transportConfigs.add(TransportFactory.createSecondaryConfig());


        f0_2.i(transportConfigs, VpnCallback.INSTANCE);


        i0_2 configBuilder = UnifiedSDKConfig.newBuilder();

        this.vpnClient = f0_2.d(clientInfo, configBuilder.a());

        // Channel id "vpn" matches the channel created at the top of this method, and the title is
        // the app_name string resource.
        f0_2.h(NotificationConfig.newBuilder().title(getResources().getString(R.string.app_name)).channelId("vpn").build());
        f0_2.g(2);
    }




    public MyApplication() {
        cachedLangItems = new ArrayList<>();
    }


    /**
     * Returns null until onCreate has set instance; the read is made under the class lock.
     */
    public static synchronized MyApplication getInstance() {
        MyApplication current;
        synchronized (MyApplication.class) {
            current = instance;
        }
        return current;
    }

    @Override   public void onCreate() {
        super.onCreate();
        // instance and appContext are assigned before AdConfig, ads or the VPN setup run, so code
        // they start sees both set.
        instance = this;

        appContext = getApplicationContext();

        settings = new AdConfig(appContext);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The manager registers itself for activity and process lifecycle callbacks in its own
        // constructor, so no reference is kept here.
        new AppOpenManager(this);


        if (!this.settings.getPackageMid().equalsIgnoreCase("")
                && !this.settings.getPackageInterstitial().equalsIgnoreCase("")
        ) {
            initVpnSdk();
        }
    }
}
