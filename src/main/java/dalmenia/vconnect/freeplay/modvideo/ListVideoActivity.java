/*
 * Shows the saved video catalogue grouped by tag and decides whether an ad appears before leaving
 * the screen. onCreate wires the views and ad helpers and loads a native ad and an image banner
 * according to adConfig flags. If the device is online, it then runs LoadVideosTask, which reads a
 * JSON array stored under "myvideo", groups its entries by "tag" into videosByTag and gives the
 * non-empty tags to VideoCategoryAdapter. The download-all button sets pendingAction and calls
 * showAdThenNavigate, which may first show a full-screen promo dialog or a spinner before
 * openTargetActivity starts the screen that pendingAction selects. Back presses are counted, and
 * past a limit an exit dialog or interstitial may replace the plain finish().
 */
package dalmenia.vconnect.freeplay.modvideo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ProgressHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdConfig;
import app.ads.DialogCountdownTimer;
import app.ads.ExitAdDialog;
import app.ads.BannerAdHelper;
import app.ads.NativeAdLoader;
import app.ads.NetworkUtil;
import app.ads.SafeInterstitialManager;
import adapter.VideoCategoryAdapter;
import app.lists.RandomUtil;

import com.bumptech.glide.Glide;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;
import dalmenia.vconnect.freeplay.model.RadioModel;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import helper.CloseDialogListener;
import helper.DelayedOpenRunnable;
import helper.InterstitialListener;
import helper.LayoutClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListVideoActivity extends BaseActivity {

    /**
     * Passed to RandomUtil.randomInRange when a promo image is picked.
     */
    public static final int DEFAULT_POSITION = 0;
    public RecyclerView recyclerView;
    public TextView noResultText;
    /**
     * Reloaded from adConfig.getFullList("qfull") each time the promo dialog is built; each entry
     * supplies an image URL through getQrkfull.
     */
    public ArrayList<Qrk_model_full> items = new ArrayList<>();

    /**
     * Every RadioModel parsed by LoadVideosTask is appended here on each run, before its tag
     * grouping; nothing else in this class reads it.
     */
    public ArrayList<RadioModel> videoModels = new ArrayList<>();
    /**
     * Tag mapped to its videos in JSON order; replaced as a whole only after a full parse
     * succeeds, then passed to VideoCategoryAdapter.
     */
    public HashMap<String, ArrayList<RadioModel>> videosByTag = new HashMap<>();
    public ImageView allDownloadButton, qq2Image;
    public ExitAdDialog exitAdDialog;
    public ProgressHelper progressHelper;
    /**
     * Only pendingAction has an initial value, so categoryList and categoryTitle start as null;
     * those two travel as extras only when pendingAction is "list".
     */
    public String categoryList, categoryTitle ,pendingAction ="";

    public BannerAdHelper bannerHelper;
    public AdConfig adConfig;
    public Context context;
    public NativeAdLoader nativeAdLoader;

    @Override
    public void onBackPressed() {
        // Runs on every back press, before the limit is checked.
        adConfig.checkAndIncrementClicks(true);
        if (adConfig.isBackClickLimitReached()) {
            // A setting of "0" uses the exit dialog and "1" an interstitial; any other value, or
            // an empty ID for the chosen kind, falls through to finish().
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(ListVideoActivity.this);
                    return;
                }
            } else if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    // With no loaded ad, showAd calls the listener at once, which finishes the
                    // screen.
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new InterstitialListener(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(ListVideoActivity.this);
                    }
                    return;
                }
            }
        }else {
            // Below the limit, only the back counter advances and the screen closes.
            adConfig.incrementBackClicks();
        }
        finish();
    }


    public TemplateView template;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);
        context = this;

        allDownloadButton = findViewById(R.id.img_alldown);
        recyclerView = findViewById(R.id.rv_Cate);
        noResultText = findViewById(R.id.tv_NoResult);
        adConfig = new AdConfig(context);
        progressHelper= new ProgressHelper(context);
        exitAdDialog = new ExitAdDialog(context);
        bannerHelper = new BannerAdHelper(context);

        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        nativeAdLoader=new NativeAdLoader(ListVideoActivity.this);
        template = findViewById(R.id.my_template);
        // The native template is made visible only for flag "0" or "1" with a non-empty ad ID;
        // otherwise it keeps the visibility set in the layout.
        if (adConfig.getNativeBannerFlag().equalsIgnoreCase("0") || adConfig.getNativeBannerFlag().equalsIgnoreCase("1")) {
            if (!adConfig.getNativeAd().equalsIgnoreCase("")) {
                template.setVisibility(View.VISIBLE);
                nativeAdLoader.loadNativeAd(template);
            }
        }

        qq2Image = findViewById(R.id.img_qq2);
        RelativeLayout relqq2 = findViewById(R.id.relqq2);
        bannerHelper.loadQq2Image(qq2Image, relqq2);

        // Offline, the task never runs, so no adapter is set and noResultText keeps its layout
        // visibility.
        if (NetworkUtil.isOnline(context)) {
            new LoadVideosTask().execute();
        } else {
            Toast.makeText(context, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }

        allDownloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "crea" makes openTargetActivity start MyCreationActivity.
                pendingAction = "crea";
                showAdThenNavigate();
            }
        });
    }

    /**
     * Only the preference read runs off the main thread; parsing and all view and field updates
     * happen in onPostExecute on the main thread.
     */
    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        public String videoJson = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... unused) {
            // An empty default makes onPostExecute skip parsing and fall through to the no-result
            // branch.
            videoJson = adConfig.prefs.getString("myvideo", "");
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                // Each element must hold "name", "video_link", "image_link" and "tag"; a missing
                // key throws JSONException and ends the parse.
                if (videoJson != null && !videoJson.equalsIgnoreCase("")) {
                    JSONArray videoArray = new JSONArray(videoJson);
                    HashMap<String, ArrayList<RadioModel>> videoDataHashMap = new HashMap();

                    for (int i = 0; i < videoArray.length(); i++) {
                        JSONObject jsonObject = videoArray.getJSONObject(i);
                        RadioModel radioModel = new RadioModel();
                        radioModel.vname = jsonObject.getString("name");
                        radioModel.video_link = jsonObject.getString("video_link");
                        radioModel.image_link = jsonObject.getString("image_link");

                        videoModels.add(radioModel);

                        ArrayList<RadioModel> temp = new ArrayList();
                        temp.add(radioModel);
                        // Groups by tag: entries tagged A, B, A give A -> [first, third] and B ->
                        // [second].
                        if (videoDataHashMap.containsKey(jsonObject.getString("tag"))) {
                            ArrayList<RadioModel> items = videoDataHashMap.get(jsonObject.getString("tag"));
                            items.addAll(temp);
                            videoDataHashMap.put(jsonObject.getString("tag"), items);
                        } else {
                            videoDataHashMap.put(jsonObject.getString("tag"), temp);
                        }
                    }
                    // Reached only when the whole array parsed, so a JSONException midway leaves
                    // videosByTag unchanged even though videoModels already holds the earlier
                    // entries.
                    videosByTag.clear();
                    videosByTag.putAll(videoDataHashMap);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            /** UI Updation **/
            try {
                ArrayList<String> videoCategoryList = new ArrayList<>();
                // HashMap iteration order decides the category order, which need not match the
                // JSON order.
                if (videosByTag.size() != 0) {
                    for (Map.Entry<String, ArrayList<RadioModel>> pair : videosByTag.entrySet()) {
                        if (pair.getValue().size() > 0)
                            videoCategoryList.add(pair.getKey());
                    }
                    if (videosByTag.size() > 0 && videoCategoryList.size() > 0) {
                        noResultText.setVisibility(View.GONE);
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        // The adapter gets the whole map plus only the tags that have at least one
                        // video.
                        VideoCategoryAdapter videoCategoryAdapter = new VideoCategoryAdapter(context, videosByTag, videoCategoryList);
                        recyclerView.setAdapter(videoCategoryAdapter);
                    } else {
                        noResultText.setVisibility(View.VISIBLE);
                    }
                } else {
                    noResultText.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {

            }

        }
    }


    /**
     * Requires pendingAction to be set first, since openTargetActivity reads it on every path out
     * of this method.
     */
    public final void showAdThenNavigate() {

        // Below the click limit, no ad is shown: the click counter advances and navigation happens
        // at once.
        if (adConfig.isClickLimitReached()) {
        // "0" shows the promo dialog with a countdown, and "1" shows a spinner and then runs
        // DelayedOpenRunnable after 2000 ms; any other value or an empty ID navigates directly.
        if (adConfig.getDisplayAdType().equalsIgnoreCase("0")) {
            if (!adConfig.getPackageQurekaInterstitial().equalsIgnoreCase("")) {
                try {
                    final Dialog builder = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    builder.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Back presses and outside touches cannot dismiss the dialog; leaving it
                    // depends on the listeners attached below.
                    builder.setCancelable(false);
                    builder.setContentView(R.layout.dialog_qq);
                    RelativeLayout relmain = builder.findViewById(R.id.relmain);
                    ImageView gbfull = builder.findViewById(R.id.gbfull);
                    items = adConfig.getFullList("qfull");

                    // With no promo entries, nothing is shown and navigation happens right away.
                    if (items == null || items.size() == 0) {
                        openTargetActivity();
                        return;
                    }

                    // Picks a random index in range of items.
                    final int position = RandomUtil.randomInRange(items.size() - 1, DEFAULT_POSITION, 1, new Random());
                    Glide.with(context).load(items.get(position).getQrkfull()).into(gbfull);

                    Button closeButton = builder.findViewById(R.id.btnclose);
                    TextView txt_num = builder.findViewById(R.id.txt_num);
                    // getAfs2 holds milliseconds; e.g. "5000" shows 5 as the starting count. A
                    // non-number throws and is caught below, which then navigates.
                    txt_num.setText(String.valueOf(Integer.parseInt(adConfig.getAfs2()) / 1000));

                    // Receives the same millisecond total as the text above, a 1000 ms step, and
                    // the text view and close button to drive.
                    DialogCountdownTimer counter = new DialogCountdownTimer(this, Integer.parseInt(adConfig.getAfs2()), 1000, txt_num, closeButton);
                    counter.start();
                    relmain.setOnClickListener(new LayoutClickListener(this));
                    closeButton.setOnClickListener(new CloseDialogListener(this, builder));
                    builder.show();
                    // Returning here keeps openTargetActivity from running now; what happens next
                    // is left to the listeners given this activity.
                    return;
                } catch (Exception e) {
                    openTargetActivity();
                    return;
                }
            }

        } else if (adConfig.getDisplayAdType().equalsIgnoreCase("1")) {
            if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                progressHelper.showProgress();
                // The spinner stays up for the 2000 ms before the runnable runs.
                new Handler(getMainLooper()).postDelayed(new DelayedOpenRunnable(this), 2000);
                return;
            }
        }

        }else {
            adConfig.checkAndIncrementClicks(false);
        }
        openTargetActivity();


    }

    public final void openTargetActivity() {
        Intent i =null;
        // Matching ignores case; an empty or unknown pendingAction builds no Intent and starts
        // nothing.
        if (pendingAction.equalsIgnoreCase("crea")) {
            i = new Intent(context, MyCreationActivity.class);
        } else if (pendingAction.equalsIgnoreCase("list")) {
            i = new Intent(context, AllCategoryActivity.class);
            i.putExtra("mylist", categoryList);
            i.putExtra("mytitle", categoryTitle);
        }
        if (i!=null){
            startActivity(i);
        }

    }




}
