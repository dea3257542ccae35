/*
 * Runs the app's launch screen. On create it reads the ad settings adConfig returns at that
 * moment, starts an early interstitial or app-open load, and, if the device is online, shows a
 * progress indicator and starts AppDetailTask. The task posts the package name to a backend on a
 * worker thread and copies the fields of a successful reply into preferences. It then fetches a
 * second JSON document, whose address came in that reply, and stores three image lists as Gson
 * JSON. Back on the main thread, onPostExecute may call initVpnSdk, then picks an ad path from the
 * flags, either posting a delayed runnable or moving on at once. Forward navigation goes through
 * openNextScreen, and showAppOpenAd, the ad callbacks and the static showInterstitialOrProceed
 * share the ad fields and the readyToExit and adShowing flags.
 */
package dalmenia.vconnect.freeplay.myacti;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.ads.AdConfig;
import app.ads.AppContextHolder;
import app.ads.ExitAdThenOpen;
import app.ads.NetworkUtil;
import app.ads.PrefsWriter;

import adcallbacks.InterstitialLoadCallback;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.sdk.f0_2;
import com.anchorfree.sdk.g0_2;
import com.anchorfree.sdk.i0_2;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.model.Qrk_model_native;

import base.BaseActivity;

import app.vpn.callback.VpnCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.vpn.HydraTransportModule;
import app.vpn.TransportConfig;

import transports.TransportFactory;

import com.google.gson.Gson;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    /**
     * Static, so it is shared across instances. No method shown here assigns it;
     * showInterstitialOrProceed shows it when it is non-null.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Static flag set when an app-open ad appears on screen and cleared when it is dismissed;
     * while it is true, showAppOpenAd skips showing and navigates instead.
     */
    public static boolean adShowing;
    public Context context;
    public g0_2 vpnSdkClient;
    public androidx.appcompat.widget.ProgressHelper progressHelper;
    public AppContextHolder contextHolder;
    public AdConfig adConfig;
    public ExitAdThenOpen navigator;

    public String packageName;
    /**
     * Backend root; fetchAppDetails appends app_detail.php to it.
     */
    public String apiBaseUrl;

    /**
     * Delay in milliseconds for the runnables posted on the interstitial paths of onPostExecute;
     * the app-open paths use a fixed 9000 ms instead.
     */
    public int splashDelayMillis = 6000;
    /**
     * Gate for showInterstitialOrProceed: when no interstitial is ready, it navigates only if this
     * is true. openNextScreen sets it back to false.
     */
    public boolean readyToExit = false;
    /**
     * These three lists are filled from the remote JSON and saved whole to default preferences
     * under qfull, qnative and qsmallnative.
     */
    public ArrayList<Qrk_model_full> fullAds = new ArrayList<>();
    public ArrayList<Qrk_model_native> nativeAds = new ArrayList<>();
    public ArrayList<Qrk_model_native> smallNativeAds = new ArrayList<>();
    /**
     * Held app-open ad. While it is non-null, loadAppOpenAd returns at once and showAppOpenAd can
     * show it; it is cleared after dismissal.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback appOpenLoadCallback;
    /**
     * Set before the show call in onAdLoaded, so a later load callback cannot show a second ad.
     */
    public boolean appOpenShown = false;
    /**
     * Set once the backend reports Success, before the prefs are written; onAdLoaded shows an ad
     * only when this is true.
     */
    public boolean dataLoaded = false;
    /**
     * True when both package values were non-empty at onCreate; onPostExecute then skips
     * initVpnSdk.
     */
    public boolean hasCredentials = false;
    /**
     * adMode, appOpenAdId and adFlag are a snapshot of the full flag, video code and display ad
     * type, taken in onCreate before this run's fetch writes anything.
     */
    public String adMode = "";
    public String appOpenAdId = "";
    public String adFlag = "";
    /**
     * Static copy of the video code, taken after the reply is written to prefs; the fresh-flag
     * path in onPostExecute checks it before loading an app-open ad.
     */
    public static String cachedAppOpenId = "";
    /**
     * One request object reused for every interstitial load; loadAppOpenAd builds its own.
     */
    public AdRequest adRequest = new AdRequest.Builder().build();
    public ClientInfo clientInfo;

    /**
     * Runs the backend fetch on a worker thread, then decides on the main thread where the splash
     * goes next.
     */
    public class AppDetailTask extends AsyncTask<Void, Void, Void> {
        public final SplashActivity activity = SplashActivity.this;

        // The API request and JSON fields
        public String responseBody = "";
        /**
         * Text of the remote list document; it is empty when the fetch from the gfs_1 address
         * failed.
         */
        public String remoteJson = "";

        /**
         * Returns null on every path. The outcome is left in responseBody, in the prefs and in the
         * three lists: POST pname, parse the reply, write each field, then fetch and parse the
         * remote lists.
         */
        public Void fetchAppDetails() {
            // Build request
            String targetUrl = SplashActivity.this.apiBaseUrl + "app_detail.php";
            // Parallel key and value lists: index i of one pairs with index i of the other, so
            // they must grow together.
            ArrayList<String> paramKeys = new ArrayList<>();
            ArrayList<String> paramValues = new ArrayList<>();
            paramKeys.add("pname");
            paramValues.add(SplashActivity.this.packageName);
            String responseText;
            try {
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (int i = 0; i < paramKeys.size(); i++) {
                    formBuilder.add(paramKeys.get(i), paramValues.get(i));
                }
                // Only spaces are escaped; the rest of the URL is used as it is.
                String requestUrl = targetUrl.replace(" ", "%20");
                FormBody body = formBuilder.build();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(requestUrl);
                requestBuilder.post(body);
                Request request = requestBuilder.build();
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.MINUTES;
                // Connect, read and write each get a one-minute limit, so a stalled server can
                // hold the worker thread that long per phase.
                Response response = clientBuilder.connectTimeout(1L, unit).readTimeout(1L, unit).writeTimeout(1L, unit)
                        .build().newCall(request).execute();
                // A non-2xx status counts as a failure: responseBody becomes null, which makes
                // onPostExecute show the error toast.
                if (response.isSuccessful()) {
                    responseText = response.body().string();
                } else {
                    responseText = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                responseText = null;
            }
            responseBody = responseText;
            try {
                // onPostExecute does nothing for an empty body: no toast and no navigation.
                if (responseBody == null || responseBody.equalsIgnoreCase("")) return null;
                JSONObject obj = new JSONObject(responseBody);
                // getString throws if Success is missing, and the catch below handles that. Any
                // value other than True (case ignored) dismisses the progress and stops.
                String success = obj.getString("Success");
                if (!success.equalsIgnoreCase("True")) {
                    SplashActivity.this.progressHelper.dismiss();
                    return null;
                }

                // Save settings to prefs
                SplashActivity.this.dataLoaded = true;
                // Each line commits its own editor synchronously on this worker thread. getString
                // throws on the first missing key, the catch ends the method, and every later key,
                // gfs_1 included, keeps its old value.
                SplashActivity.this.adConfig.prefs.edit().putString("mycountry", "").commit();
                JSONArray qrkResultArray = obj.getJSONArray("data");
                // data and tiktok are stored as JSON array text, not as parsed values.
                SplashActivity.this.adConfig.prefs.edit().putString("myresult", qrkResultArray.toString()).commit();
                JSONArray tiktokArray = obj.getJSONArray("tiktok");
                SplashActivity.this.adConfig.prefs.edit().putString("myvideo", tiktokArray.toString()).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("Interstialads_id", obj.getString("interstitial_ad")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("Bannerads_code", obj.getString("banner_ad")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("nativead", obj.getString("native_id")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("video_code", obj.getString("video_ad")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("is_visible", obj.getString("is_visible")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("ads_id", obj.getString("app_id")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("display_ad_type", obj.getString("display_ad_type")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("privacy_policy_link", obj.getString("privacy_link")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("fb_inr", obj.getString("fb_inr")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("fb_bnr", obj.getString("fb_bnr")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("fb_ntv", obj.getString("fb_ntv")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("fb_vdo", obj.getString("fb_vdo")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("is_full", obj.getString("is_full")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("is_native", obj.getString("is_native")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("is_banner", obj.getString("is_banner")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("is_native_banner", obj.getString("is_native_banner")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("q_link", obj.getString("q_link")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("q_small_img", obj.getString("q_small_img")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("q_large_img", obj.getString("q_large_img")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_mbanner", obj.getString("package_mbanner")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_mnative", obj.getString("package_mnative")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_intersital", obj.getString("package_intersital")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_mid", obj.getString("package_mid")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_qureka_interstital", obj.getString("package_qureka_interstital")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_qureka_banner", obj.getString("package_qureka_banner")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_qureka_native", obj.getString("package_qureka_native")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_qureka_id", obj.getString("package_qureka_id")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_unity_interstital", obj.getString("package_unity_interstital")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_lovin_native", obj.getString("package_lovin_native")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_lovin_interstital", obj.getString("package_lovin_interstital")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_lovin_id", obj.getString("package_lovin_id")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("package_lovin_banner", obj.getString("package_lovin_banner")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("afs_1", obj.getString("afs_1")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("afs_2", obj.getString("afs_2")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("afs_3", obj.getString("afs_3")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("afs_4", obj.getString("afs_4")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("gfs_1", obj.getString("gfs_1")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("gfs_2", obj.getString("gfs_2")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("gfs_3", obj.getString("gfs_3")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("gfs_4", obj.getString("gfs_4")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("ad_fail", obj.getString("ad_fail")).commit();
                SplashActivity.this.adConfig.prefs.edit().putString("ad", obj.getString("ad")).commit();
                // Read only after the writes above; onPostExecute's fresh-flag path uses it.
                SplashActivity.cachedAppOpenId = SplashActivity.this.adConfig.getVideoCode();
                // Both counters start from ad_fail: for example "3" gives click and back-click
                // counts of 3. A non-numeric value throws NumberFormatException, which skips the
                // remote lists.
                SplashActivity.this.adConfig.setClickCount(Integer.parseInt(SplashActivity.this.adConfig.prefs.getString("ad_fail", "0")));
                SplashActivity.this.adConfig.setBackClickCount(Integer.parseInt(SplashActivity.this.adConfig.prefs.getString("ad_fail", "0")));

                // Fetch remote JSON for full, native, small native ads
                remoteJson = SplashActivity.fetchRemoteConfigText(SplashActivity.this);
                if (remoteJson == null || remoteJson.equalsIgnoreCase("")) return null;
                JSONObject remoteJsonObj = new JSONObject(remoteJson);
                // Calling getString and then parsing again accepts Nativeqq whether it holds a
                // nested object or JSON text.
                JSONObject dataObj = new JSONObject(remoteJsonObj.getString("Nativeqq"));
                JSONArray fullArray = dataObj.getJSONArray("intdata");
                // The whole list is serialized again and written on every pass, so after the loop
                // qfull holds all entries. An empty array leaves the stored value as it was.
                for (int i = 0; i < fullArray.length(); i++) {
                    JSONObject fullObj = fullArray.getJSONObject(i);
                    Qrk_model_full fullModel = new Qrk_model_full();
                    fullModel.setQrkfull(fullObj.getString("i_image"));
                    SplashActivity.this.fullAds.add(fullModel);
                    // apply writes asynchronously, to the default preferences of adConfig.context.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this.adConfig.context).edit();
                    editor.putString("qfull", new Gson().toJson(SplashActivity.this.fullAds));
                    editor.apply();
                }
                JSONArray nativeArray = dataObj.getJSONArray("data");
                // Same pattern for the n_image entries, saved under qnative.
                for (int i = 0; i < nativeArray.length(); i++) {
                    JSONObject nativeObj = nativeArray.getJSONObject(i);
                    Qrk_model_native nativeModel = new Qrk_model_native();
                    nativeModel.setQrkntv(nativeObj.getString("n_image"));
                    SplashActivity.this.nativeAds.add(nativeModel);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this.adConfig.context).edit();
                    editor.putString("qnative", new Gson().toJson(SplashActivity.this.nativeAds));
                    editor.apply();
                }
                JSONArray smallNativeArray = dataObj.getJSONArray("largebnrdata");
                // The largebnrdata entries fill the small-native list and are saved under
                // qsmallnative.
                for (int i = 0; i < smallNativeArray.length(); i++) {
                    JSONObject smallNativeObj = smallNativeArray.getJSONObject(i);
                    Qrk_model_native smallNativeModel = new Qrk_model_native();
                    smallNativeModel.setSmallqrkntv(smallNativeObj.getString("lb_image"));
                    SplashActivity.this.smallNativeAds.add(smallNativeModel);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SplashActivity.this.adConfig.context).edit();
                    editor.putString("qsmallnative", new Gson().toJson(SplashActivity.this.smallNativeAds));
                    editor.apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /* Postexecute */
        @Override
        public void onPostExecute(Void result) {
            // Runs on the main thread after fetchAppDetails returns.
            super.onPostExecute(result);

            // null means the request failed or returned a non-2xx status; that case only dismisses
            // the progress and shows a toast.
            if (responseBody != null) {
                if (!responseBody.equalsIgnoreCase("")) {
                    // Initialize VPN SDK
                    try {
                        // Only attempted when credentials were absent at onCreate. initVpnSdk
                        // checks the values again now that the reply may have written them, and
                        // any exception it throws is ignored so the ad logic still runs.
                        if (!SplashActivity.this.hasCredentials) {
                            SplashActivity.this.initVpnSdk();
                        }
                    } catch (Exception ex) {
                        // skip
                    }

                    // Process ad logic
                    try {
                        // The reply is parsed again here. A reply without Success True reaches
                        // neither an ad path nor openNextScreen.
                        String status = new JSONObject(responseBody).getString("Success");
                        if (status.equalsIgnoreCase("True")) {
                            // This branch uses the onCreate snapshot, so it runs only when the
                            // values read then were non-empty and the mode was not 1.
                            if (SplashActivity.this.adMode != null && !SplashActivity.this.adMode.equalsIgnoreCase("") && !SplashActivity.this.adMode.equalsIgnoreCase("1") &&
                                    SplashActivity.this.adFlag != null && !SplashActivity.this.adFlag.equalsIgnoreCase("")) {
                                if (SplashActivity.this.adMode != null && !SplashActivity.this.adMode.equalsIgnoreCase("") && !SplashActivity.this.adMode.equalsIgnoreCase("1")) {
                                    if (SplashActivity.this.adFlag != null && !SplashActivity.this.adFlag.equalsIgnoreCase("")) {
                                        // Mode 0: onCreate already asked for the interstitial
                                        // load, so only the delayed runnable is posted here, after
                                        // splashDelayMillis (6000 ms unless changed).
                                        if (SplashActivity.this.adMode.equalsIgnoreCase("0")) {
                                            new Handler().postDelayed(new SplashFallbackRunnable(this), splashDelayMillis);
                                            return;
                                        } else if (SplashActivity.this.adMode.equalsIgnoreCase("2") && !SplashActivity.this.appOpenAdId.equalsIgnoreCase("") && SplashActivity.this.appOpenAdId != null) {
                                            new Handler(Looper.getMainLooper()).postDelayed(new SplashTimeoutRunnable(this), 9000);
                                            return;
                                        }
                                    }

                                }
                            } else {
                                // getFullFlag is called again here, after the reply was written,
                                // instead of using the onCreate snapshot. Flag 0 loads an
                                // interstitial and posts a runnable after splashDelayMillis.
                                if (SplashActivity.this.adConfig.getFullFlag().equalsIgnoreCase("0")) {
                                    SplashActivity.this.loadInterstitialAd();
                                    new Handler().postDelayed(new SplashRouteRunnable(this), splashDelayMillis);
                                    return;
                                } else if (SplashActivity.this.adConfig.getFullFlag().equalsIgnoreCase("2")) {
                                    // Mode 2 needs the static video code taken after the writes;
                                    // without it, the progress is dismissed and the screen moves
                                    // on.
                                    if (!SplashActivity.cachedAppOpenId.equalsIgnoreCase("")) {
                                        SplashActivity.this.loadAppOpenAd();
                                        new Handler(Looper.getMainLooper()).postDelayed(new SplashOnceRunnable(this), 9000);
                                        return;
                                    } else {
                                        SplashActivity.this.progressHelper.dismiss();
                                    }
                                } else {
                                    // Any other flag, 1 included, dismisses the progress and moves
                                    // on at once.
                                    SplashActivity.this.progressHelper.dismiss();
                                }
                            }
                            // Reached only when no delayed runnable was posted.
                            SplashActivity.this.openNextScreen();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                SplashActivity.this.progressHelper.dismiss();
                Toast.makeText(SplashActivity.this.context, "Something Wrong", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            fetchAppDetails();
            return null;
        }

        /* Preexecute */
        @Override
        public void onPreExecute() {
            // Adds nothing to the default; the progress is shown in onCreate before execute is
            // called.
            super.onPreExecute();
        }
    }


    /**
     * Static entry that takes the activity. With an interstitial id set and an ad loaded, it shows
     * the ad and returns without navigating. Otherwise it navigates only when readyToExit is true;
     * for example, an empty id with readyToExit false does nothing.
     */
    public static void showInterstitialOrProceed(SplashActivity activity) {
        if (!activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
            if (interstitialAd != null) {
                interstitialAd.show(activity);
                return;
            } else if (!activity.readyToExit) {
                return;
            }
        } else if (!activity.readyToExit) {
            return;
        }
        activity.openNextScreen();
    }


    /**
     * Reads the gfs_1 address from prefs over a plain HttpURLConnection and joins all lines
     * without separators. An empty or malformed address, or any IO error, is logged and returns
     * what was read so far, often an empty string.
     */
    public static String fetchRemoteConfigText(SplashActivity activity) {
        StringBuilder result = new StringBuilder();

        try {
            String configUrl = activity.adConfig.prefs.getString("gfs_1", "");
            URL url = new URL(configUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            // Only the connect timeout is set, at 60000 ms; reading uses the connection's default.
            connection.setConnectTimeout(60000);

            // An HTTP error status makes getInputStream throw an IOException, so that case also
            // yields an empty string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * Loads only when the display ad type is 1 or 2 and an interstitial id exists; the result goes
     * to an InterstitialLoadCallback built with this activity.
     */
    public final void loadInterstitialAd() {
        if (adConfig.getDisplayAdType().equalsIgnoreCase("1") ||
                adConfig.getDisplayAdType().equalsIgnoreCase("2")) {
            if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                InterstitialAd.load(context,
                        adConfig.getInterstitialAdId(),
                        adRequest,
                        new InterstitialLoadCallback(this));
            }
        }
    }

    /**
     * Shows the held app-open ad unless one is already on screen. With no ad held, or while
     * adShowing is true, it dismisses the progress and navigates at once.
     */
    public void showAppOpenAd() {
        if (!adShowing && (appOpenAd != null)) {
            FullScreenContentCallback callback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Navigation waits for dismissal, so the next screen opens only after the ad
                    // is closed.
                    progressHelper.dismiss();
                    appOpenAd = null;
                    adShowing = false;
                    openNextScreen();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    adShowing = true;
                }
            };
            // The callback is set before show so the show and dismiss events reach it.
            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(this);
        } else {
            progressHelper.dismiss();
            openNextScreen();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        context = this;
        adConfig = new AdConfig(context);
        contextHolder = new AppContextHolder(context);
        progressHelper = new androidx.appcompat.widget.ProgressHelper(this);
        navigator = new ExitAdThenOpen(context);

        // Set package name and API base URL
        packageName = getPackageName();
        apiBaseUrl = "https://www.backend.example/projects/ad_king/api/";
        // The base URL is also written to prefs under the decrypted key.
        PrefsWriter.putPref(adConfig.prefs, "decrypted", apiBaseUrl);

        // Check if custom credentials are in use
        if (!adConfig.getPackageMid().equalsIgnoreCase("") && !adConfig.getPackageInterstitial().equalsIgnoreCase("")) {
            this.hasCredentials = true;
        }

        // Load ad flags
        adMode = adConfig.getFullFlag();
        appOpenAdId = adConfig.getVideoCode();
        adFlag = adConfig.getDisplayAdType();

        // If ads not required to load early, skip
        if (!(adMode == null || adMode.equalsIgnoreCase("") || adMode.equalsIgnoreCase("1") ||
                adFlag == null || adFlag.equalsIgnoreCase(""))) {

            //Load interstitial ad
            if (adMode.equalsIgnoreCase("0")) {
                loadInterstitialAd();

                //App open ad
            } else if (adMode.equalsIgnoreCase("2")) {
                if (!(appOpenAdId == null || appOpenAdId.equalsIgnoreCase(""))) {
                    loadAppOpenAd();
                }
            }
        }

        // Offline launches only show a toast: no progress, no task and no navigation.
        if (NetworkUtil.isOnline(context)) {
            progressHelper.showProgress();
            new SplashActivity.AppDetailTask().execute();
        } else {
            Toast.makeText(context, "network is not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Starts an app-open load with the video code unless an ad is already held. The callback shows
     * the ad at once only if the backend data has arrived and no ad has been shown yet; otherwise
     * it just keeps the ad for showAppOpenAd.
     */
    public void loadAppOpenAd() {
        if (this.appOpenAd != null) {
            return;
        } else {
            appOpenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    if (dataLoaded && !appOpenShown) {
                        appOpenShown = true;
                        showAppOpenAd();
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                }
            };
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, adConfig.getVideoCode(), request, 1, appOpenLoadCallback);
        }
    }


    /**
     * Creates the notification channel on Android 8 and later, then sets up the VPN SDK only when
     * both package values are non-empty.
     */
    public void initVpnSdk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "vpn" must match channelId in the NotificationConfig below.
            NotificationChannel vpnChannel = new NotificationChannel("vpn", "Sample VPN", NotificationManager.IMPORTANCE_DEFAULT);
            vpnChannel.setDescription("VPN notification");

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(vpnChannel);
        }

        // Only initialize when both credentials are present
        if (!(adConfig.getPackageMid().equalsIgnoreCase("") || adConfig.getPackageInterstitial().equalsIgnoreCase(""))) {
            // ClientInfo is built from the interstitial and mid package values, and the result is
            // kept in clientInfo.
            ClientInfo.Builder builder = ClientInfo.newBuilder();

            String packageInterstitial = adConfig.getPackageInterstitial();

            builder.a(packageInterstitial);
            String packageMid = adConfig.getPackageMid();
            builder.c(packageMid);
            clientInfo = builder.b();

            // The three transport configs are passed in this order: hydra, primary, secondary.
            ArrayList<TransportConfig> transportConfigs = new ArrayList<TransportConfig>();

            transportConfigs.add(HydraTransportModule.createHydraConfig());
            transportConfigs.add(TransportFactory.createPrimaryConfig());
            transportConfigs.add(TransportFactory.createSecondaryConfig());
            f0_2.i(transportConfigs, VpnCallback.INSTANCE);

            i0_2 sdkConfigBuilder = UnifiedSDKConfig.newBuilder();
            UnifiedSDKConfig sdkConfig = new UnifiedSDKConfig(sdkConfigBuilder);
            vpnSdkClient = f0_2.d(clientInfo, sdkConfig);

            // The notification uses the app name as its title.
            f0_2.h(NotificationConfig.newBuilder()
                    .title(getResources().getString(R.string.app_name)).channelId("vpn")
                    .build());

            f0_2.g(2);
        }
    }

    /**
     * Resets readyToExit, starts DownStartActivity and finishes this activity, so Back does not
     * return to the splash.
     */
    public final void openNextScreen() {
        this.readyToExit = false;
        Intent intent = new Intent(this.context, DownStartActivity.class);
        startActivity(intent);
        finish();
    }
}
