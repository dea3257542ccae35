/*
 * Base screen for connecting the VPN. It binds the layout's views, wires the connect button, the
 * flag area and the video image to the abstract hooks a subclass supplies, and restyles those
 * views from asynchronous VPN state and country-code callbacks. The view fields are assigned in
 * onCreate, so nothing may touch them before it runs. While connected, a main-thread handler
 * repeats refreshRunnable every 10 seconds; onResume starts it when checkConnected reports true,
 * and onPause stops it. The connecting flag blocks overlapping connect taps until a
 * disconnect-dialog listener clears it. Every ad path behind the video image ends by opening the
 * server list screen.
 */
package app.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.ExitAdDialog;
import app.ads.PrefsEditorHolder;
import app.download2.IpApi;
import app.download2.IpInfo;
import app.download2.RetrofitHolder;
import app.lists.RandomUtil;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

import com.anchorfree.vpnsdk.vpnservice.j_2;
import com.bumptech.glide.Glide;

import app.vpn.callback.ResultCallback;
import app.vpn.exception.VpnException;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;

import java.util.ArrayList;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

import base.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Being abstract, it leaves onClick from View.OnClickListener, along with the hooks below, to
 * subclasses.
 */
public abstract class BaseVpnActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The connect button and onResume both branch on the Boolean delivered here.
     */
    public abstract void checkConnected(ResultCallback<Boolean> callback);

    /**
     * Called on every refresh pass, so it runs about every 10 seconds while the refresh loop is
     * active.
     */
    public abstract void connectVpn();

    public abstract void disconnectVpn();

    public abstract void initVpnSdk();

    /**
     * An empty code makes CountryFlagUpdater show the earth icon instead of a flag.
     */
    public abstract void loadCountryCode(ResultCallback<String> callback);

    /**
     * Called from the flag area click, right after serverSelectPending is set true.
     */
    public abstract void selectServer();

    /**
     * Called by the connect button when checkConnected reports not connected.
     */
    public abstract void startConnection();


    public Context appContext;
    public AdConfig settings;

    public static final int TITLE_KEY = 0;
    /**
     * Bound to the main looper, so refreshRunnable's view updates run on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each pass updates the views, calls connectVpn, then reposts itself 10000 ms later, so the
     * chain runs until stopRefresh removes it.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            BaseVpnActivity.this.updateConnectionState();
            BaseVpnActivity.this.connectVpn();
            BaseVpnActivity.this.handler.postDelayed(BaseVpnActivity.this.refreshRunnable, 10000L);
        }
    };

    /**
     * Maps a state value's ordinal to a case number from 1 to 6 for the switch in
     * updateConnectionState. The array has one slot per constant, so any ordinal is in range.
     * Ordinal 2 maps to case 1 and ordinal 1 to case 2. Slots left at 0, such as ordinal 0, fall
     * to the default branch and change nothing.
     */
    public static class ConnectionStateMap {
        public static final int[] stateOrdinals = new int[j_2.values().length];

        static {
            stateOrdinals[2] = 1;
            stateOrdinals[1] = 2;
            stateOrdinals[6] = 3;
            stateOrdinals[4] = 4;
            stateOrdinals[5] = 5;
            try {
                stateOrdinals[3] = 6;
            } catch (NoSuchFieldError noSuchFieldError) {
            }
        }
    }

    public ImageView countryFlag;
    public RelativeLayout flagLayout;
    public Button connectButton;
    public ImageView connectImage;
    public TextView serverNameText;
    public TextView serverIpText;
    public TextView downloadSpeedText;
    public TextView uploadSpeedText;
    public RelativeLayout progressLayout;
    /**
     * When true, the video image click only shows a wait toast.
     */
    public boolean busy = false;

    public TemplateView nativeAdView;

    public androidx.appcompat.widget.ProgressHelper progressHelper;
    public ArrayList<Qrk_model_full> fullAdImages = new ArrayList<>();

    public ImageView qqImageView;

    /**
     * Set true by the flag click; the connect button sets or clears it depending on the stored
     * mbanner setting.
     */
    public boolean serverSelectPending = false;
    /**
     * Set before checkConnected on a connect tap, so a second tap shows "Please Wait..." until a
     * dialog listener resets it.
     */
    public boolean connecting = false;

    public GifImageView animationView;

    public ImageView dvideoImageView;
    public ExitAdDialog exitAdDialog;
    public BannerAdHelper bannerHelper;
    public PrefsEditorHolder vpnConfig;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vpn_connect);
        // The SDK is initialised before any settings or views are read.
        initVpnSdk();


        appContext = BaseVpnActivity.this;
        settings = new AdConfig(this);
        exitAdDialog = new ExitAdDialog(appContext);

        progressHelper = new androidx.appcompat.widget.ProgressHelper(appContext);

        bannerHelper = new BannerAdHelper(appContext);

        flagLayout = findViewById(R.id.rel_flag);

        progressLayout = findViewById(R.id.relprogress);

        // The progress overlay appears for 2 seconds on the first launch only. The flag is written
        // false with commit() before the delay, so a later launch skips the overlay.
        Boolean isFirstRun = settings.prefs.getBoolean("firsttime", true);

        if (isFirstRun) {
            settings.prefs.edit().putBoolean("firsttime", false).commit();
            progressLayout.setVisibility(View.VISIBLE);
            new Handler(getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    progressLayout.setVisibility(View.GONE);
                }
            }, 2000);
        }


        animationView = findViewById(R.id.animation_view);
        serverNameText = findViewById(R.id.txt_server);

        dvideoImageView = findViewById(R.id.img_dvideo);
        // The image shows when afs3 is "0" or "2" and is hidden for any other value;
        // updateConnectionState also toggles it when the value is "4".
        if (settings.getAfs3().equalsIgnoreCase("0") || settings.getAfs3().equalsIgnoreCase("2")) {
            dvideoImageView.setVisibility(View.VISIBLE);
        } else {
            dvideoImageView.setVisibility(View.GONE);
        }
        dvideoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (busy) {
                    showToast("Please Wait...");
                } else {
                    // Once isClickLimitReached is true, an ad path runs before the list opens.
                    // Below the limit, the click goes to checkAndIncrementClicks(false) and the
                    // list opens directly.
                    if (settings.isClickLimitReached()) {
                        // Ad type "0" shows the fullscreen image dialog, "1" or "2" a delayed
                        // interstitial, and any other value opens the list straight away.
                        if (settings.getDisplayAdType().equalsIgnoreCase("0")) {

                            // An empty image setting skips the dialog and opens the list.
                            if (!settings.getQLargeImage().equalsIgnoreCase("")) {
                                try {
                                    final Dialog dialog = new Dialog(appContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                    // Back presses don't close the dialog; only the close button,
                                    // revealed when the countdown ends, dismisses it.
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_qq);


                                    RelativeLayout adLayout = dialog.findViewById(R.id.relmain);

                                    ImageView fullImage = dialog.findViewById(R.id.gbfull);

                                    // The list is reloaded from the "qfull" setting on every
                                    // click; if it is null or empty, the list screen opens with no
                                    // dialog.
                                    fullAdImages = settings.getFullList("qfull");

                                    if (fullAdImages == null || fullAdImages.size() == 0) {
                                        openServerList();
                                    } else {

                                        int min = 0;
                                        int max = fullAdImages.size() - 1;

                                        Random random = new Random();

                                        // With min at 0, selectedIndex equals the helper's result
                                        // for bounds 0 and size-1. For 3 stored images the bounds
                                        // are 0 and 2, and the result must stay in that range for
                                        // get to succeed.
                                        int value = RandomUtil.randomInRange(max, min, 1, random);
                                        int selectedIndex = min + value;

                                        Glide.with(appContext)
                                                .load(fullAdImages.get(selectedIndex).getQrkfull())
                                                .into(fullImage);

                                        Button closeButton = dialog.findViewById(R.id.btnclose);
                                        TextView countdownText = dialog.findViewById(R.id.txt_num);

                                        // afs2 is read as milliseconds, so "5000" first shows 5. A
                                        // value that isn't an integer throws before dialog.show,
                                        // and the catch below leaves the screen unchanged.
                                        countdownText.setText(String.valueOf(Integer.parseInt(settings.getAfs2()) / 1000));

                                        // Counts down once a second; when it finishes, the close
                                        // button appears and the count text hides.
                                        new CountDownTimer(Integer.parseInt(settings.getAfs2()), 1000) {
                                            public void onTick(long millisUntilFinished) {
                                                countdownText.setText(String.valueOf(millisUntilFinished / 1000));

                                            }

                                            public void onFinish() {
                                                closeButton.setVisibility(View.VISIBLE);
                                                countdownText.setVisibility(View.GONE);
                                                this.cancel();
                                            }
                                        }.start();


                                        // A tap on the ad opens the stored interstitial link. If
                                        // no activity can handle that link, the store page for
                                        // this app's package opens instead.
                                        adLayout.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                final String appPackageName = getPackageName();

                                                try {
                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse(settings.getPackageQurekaInterstitial())));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                                            Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            }
                                        });


                                        // Dismisses the dialog and then opens the list, so
                                        // finishing the image ad always leads to the server list.
                                        closeButton.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                openServerList();
                                            }
                                        });


                                        dialog.show();
                                    }

                                } catch (Exception e) {
                                }

                            } else {
                                openServerList();
                            }


                        } else if (settings.getDisplayAdType().equalsIgnoreCase("1") ||
                                settings.getDisplayAdType().equalsIgnoreCase("2")) {
                            // With an interstitial id, a progress view shows, and after 2 seconds
                            // OpenServerListRunnable dismisses it and shows the ad. Without an id,
                            // the list opens at once.
                            if (!settings.getInterstitialAdId().equalsIgnoreCase("")) {
                                progressHelper.showProgress();

                                new Handler(getMainLooper()).postDelayed(new OpenServerListRunnable(BaseVpnActivity.this), 2000);
                            } else {
                                openServerList();
                            }
                        } else {
                            openServerList();
                        }
                    } else {
                        settings.checkAndIncrementClicks(false);
                        openServerList();
                    }
                }
            }
        });
        nativeAdView = findViewById(R.id.my_template);
        // The native ad loads only when the flag is "0" or "1" and the ad id is non-empty.
        // Otherwise the template view keeps the visibility set in the layout.
        if (settings.getNativeBannerFlag().equalsIgnoreCase("0") ||
                settings.getNativeBannerFlag().equalsIgnoreCase("1")) {
            if (!settings.getNativeAd().equalsIgnoreCase("")) {
                nativeAdView.setVisibility(View.VISIBLE);


                // On success the loaded ad is handed to the template; a failed load only reaches
                // the super call.
                AdLoader.Builder builder = new AdLoader.Builder(appContext, settings.getNativeAd());

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {

                        super.onAdFailedToLoad(adError);

                    }
                });

                builder.forNativeAd(
                        new NativeAd.OnNativeAdLoadedListener() {

                            @Override
                            public void onNativeAdLoaded(NativeAd ad) {
                                nativeAdView.setNativeAd(ad);
                            }
                        });

                AdLoader adLoader = builder.build();

                adLoader.loadAd(new AdRequest.Builder().build());
            }


        }
        qqImageView = findViewById(R.id.img_qq1);
        RelativeLayout qqRelative = findViewById(R.id.relqq1);
        bannerHelper.loadQq2Image(qqImageView, qqRelative);


        countryFlag = findViewById(R.id.country_flag);
        // Marks a server choice as pending before the subclass handles the selection.
        flagLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                serverSelectPending = true;
                selectServer();
            }
        });

        connectButton = findViewById(R.id.conn_btn);
        connectImage = findViewById(R.id.img_connect);

        connectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" or "1" clears serverSelectPending, "2" sets it, and any other value leaves
                // it unchanged.
                if (settings.getPackageMbanner().equalsIgnoreCase("0") || settings.getPackageMbanner().equalsIgnoreCase("1")) {
                    serverSelectPending = false;
                } else if (settings.getPackageMbanner().equalsIgnoreCase("2")) {
                    serverSelectPending = true;
                }

                if (connecting == false) {
                    connecting = true;
                    checkConnected(new ResultCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean isConnected) {
                            // When connected, a confirmation dialog that can't be cancelled forces
                            // a choice: Disconnect clears connecting and disconnects, while Cancel
                            // only clears connecting. When not connected, the subclass starts the
                            // connection.
                            if (isConnected) {
                                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(BaseVpnActivity.this);
                                dialogBuilder.setCancelable(false);
                                dialogBuilder.setPositiveButton("Disconnect ", new DisconnectConfirmListener(BaseVpnActivity.this));
                                dialogBuilder.setNegativeButton("Cancel", new CancelDisconnectListener(BaseVpnActivity.this));

                                AlertDialog confirmDialog = dialogBuilder.create();
                                confirmDialog.setTitle("Are you sure you want to disconnect?");
                                confirmDialog.show();
                            } else {
                                startConnection();
                            }

                        }

                        @Override
                        public void onFailure(VpnException ex) {
                        }
                    });
                } else {
                    showToast("Please Wait...");
                }
            }
        });
        downloadSpeedText = findViewById(R.id.downloading_speed);
        serverIpText = findViewById(R.id.server_ip);
        uploadSpeedText = findViewById(R.id.uploading_speed);


        // Runs last because its callback writes to serverIpText, which is assigned just above.
        fetchServerIp();

    }

    /**
     * Routes the title through the AppCompat delegate.
     */
    public void setTitle(CharSequence title) {
        getDelegate().setTitle(title);
    }

    public void showToast(String text) {
        Toast.makeText(BaseVpnActivity.this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the shared Retrofit instance once and stores it in RetrofitHolder.retrofit; later
     * calls reuse it. Each call asks the IP lookup service for JSON and shows the returned
     * address. A failed call or an empty body shows the default text instead. It runs from
     * onCreate and whenever the state maps to case 1.
     */
    public final void fetchServerIp() {
        if (RetrofitHolder.retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://api.ipify.org");
            Gson jsonParser = new Gson();
            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(jsonParser);
            retrofitBuilder.addConverterFactory(gsonConverterFactory);
            RetrofitHolder.retrofit = retrofitBuilder.build();
        }

        // enqueue runs the request off the UI thread, and Retrofit on Android delivers the
        // callback on the main thread, so setText is called from the UI thread.
        RetrofitHolder.retrofit.create(IpApi.class)
                .fetchIp("json")
                .enqueue(new Callback<IpInfo>() {
                    @Override
                    public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
                        // An error status has no body, so it shows the default text as a failure does.
                        if (response.body() != null) {
                            serverIpText.setText(response.body().getIp());
                        } else {
                            serverIpText.setText(R.string.default_server_ip_text);
                        }
                    }

                    @Override
                    public void onFailure(Call<IpInfo> call, Throwable t) {
                        serverIpText.setText(R.string.default_server_ip_text);
                    }
                });
    }


    /**
     * Removing any pending run first keeps a single chain. Because stopRefresh also updates the
     * state, the views are updated once there and again by the immediate first pass.
     */
    public void startRefresh() {
        stopRefresh();
        handler.post(refreshRunnable);
    }

    /**
     * After removing the pending run, one last update brings the views in line with the current
     * state.
     */
    public void stopRefresh() {
        handler.removeCallbacks(refreshRunnable);
        updateConnectionState();
    }

    public final void openServerList() {
        Intent openServerList = new Intent(BaseVpnActivity.this,
                ListOptionActivity.class);
        startActivity(openServerList);
    }

    /**
     * Starts two independent asynchronous queries, one for the connection state and one for the
     * country code. Both can set countryFlag, so the image shown depends on which callback
     * finishes last.
     */
    public void updateConnectionState() {
        com.anchorfree.sdk.f0_2.e(new ResultCallback<j_2>() {
            @Override
            public void onSuccess(j_2 vpnServiceInfo) {
                // Looks up the case through the state's ordinal; unmapped ordinals hit default and
                // leave the views as they are.
                switch (ConnectionStateMap.stateOrdinals[vpnServiceInfo.ordinal()]) {
                    // Applies the btn_connected background and start image and hides the
                    // animation. It also hides the video image when afs3 is "4", refreshes the IP
                    // text, resets the flag to the earth icon and clears both speed texts.
                    case 1:
                        connectButton.setBackgroundResource(R.drawable.btn_connected);
                        Glide.with(appContext)
                                .load(R.drawable.start_button)
                                .into(connectImage);
                        animationView.setVisibility(View.INVISIBLE);
                        if (settings.getAfs3().equalsIgnoreCase("4")) {
                            dvideoImageView.setVisibility(View.GONE);
                        }

                        fetchServerIp();
                        countryFlag.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));

                        uploadSpeedText.setText("");
                        downloadSpeedText.setText("");
                        return;
                    // Applies the btn_disconnected background and stop image, and shows the video
                    // image again when afs3 is "4".
                    case 2:
                        connectButton.setBackgroundResource(R.drawable.btn_disconnected);
                        Glide.with(appContext)
                                .load(R.drawable.stop_button)
                                .into(connectImage);
                        animationView.setVisibility(View.INVISIBLE);
                        if (settings.getAfs3().equalsIgnoreCase("4")) {
                            dvideoImageView.setVisibility(View.VISIBLE);
                        }
                        return;
                    // Cases 3, 4 and 5 share one searching style: the animation is visible and the
                    // flag resets to the earth icon.
                    case 3:
                    case 4:
                    case 5:
                        connectButton.setBackgroundResource(R.drawable.btn_searching);
                        animationView.setVisibility(View.VISIBLE);
                        countryFlag.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));
                        return;
                    // Only resets the flag.
                    case 6:
                        countryFlag.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));
                        return;
                    default:
                        return;
                }
            }

            @Override
            public void onFailure(VpnException vpnException) {
                countryFlag.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));
            }
        });
        loadCountryCode(new ResultCallback<String>() {
            @Override
            public void onSuccess(String countryCode) {
                // Posted to the UI thread because CountryFlagUpdater writes to views.
                runOnUiThread(new CountryFlagUpdater(BaseVpnActivity.this, countryCode));
            }

            @Override
            public void onFailure(VpnException vpnException) {
                countryFlag.setImageDrawable(getResources().getDrawable(R.drawable.ic_earth));
            }
        });
    }

    /**
     * Stopping here keeps the 10-second loop from running while the screen is paused.
     */
    public void onPause() {
        super.onPause();
        stopRefresh();
    }

    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * Restarts the refresh loop only when checkConnected reports true; if it reports false or
     * fails, no loop starts.
     */
    public void onResume() {
        super.onResume();

        checkConnected(new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isConnected) {
                if (isConnected) {
                    startRefresh();
                }
            }

            @Override
            public void onFailure(VpnException vpnException) {
            }
        });
    }
}
