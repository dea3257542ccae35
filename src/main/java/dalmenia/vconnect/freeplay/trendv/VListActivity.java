/*
 * Shows a two-column grid of videos fetched as a JSON array from a fixed HTTP endpoint, with
 * banner and image ads around it. onCreate sets up the views and ad slots and starts
 * LoadVideosTask, and a swipe-to-refresh starts another load into a fresh list. The task shows a
 * blocking progress dialog and fills the shared videos field on a background thread. Back on the
 * main thread it shuffles the list and installs a new adapter. openVideoPlayer sends one video's
 * URL to ViewVideoActivity, and back presses go through an AdConfig counter that can show an ad
 * instead of closing.
 */
package dalmenia.vconnect.freeplay.trendv;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ProgressHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.AdConfig;
import app.ads.BannerAdHelper;
import app.ads.BannerAdLoader;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Qrk_model_full;

import base.BaseActivity;

import helper.InterstitialListener;

import app.ui.list.ListAdapter;

import app.model.VideoItem;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VListActivity extends BaseActivity {

    public ExitAdDialog exitAdDialog;
    public BannerAdHelper bannerHelper;
    public AdConfig settings;
    public BannerAdLoader bannerAdLoader;
    public ProgressHelper progressHelper;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Filled by LoadVideosTask.doInBackground, then shuffled and given to the adapter; a refresh
     * assigns a new list instead of clearing this one, and openVideoPlayer reads whichever list
     * the field holds at that moment.
     */
    public List<VideoItem> videos = new ArrayList<>();
    public RecyclerView recyclerView;
    public Context context;
    public LinearLayout bottomAdContainer;
    public ImageView qqImage1;
    public RelativeLayout qqLayout1;
    public ImageView qqImage2;
    public static final int INITIAL_INDEX = 0;
    /**
     * Index that openVideoPlayer reads from videos; it starts at 0, so opening the player with an
     * empty list makes get throw IndexOutOfBoundsException.
     */
    public int selectedIndex = INITIAL_INDEX;
    public ProgressDialog progressDialog;


    public ArrayList<Qrk_model_full> models = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlist);

        context = VListActivity.this;
        settings = new AdConfig(this);
        progressHelper = new ProgressHelper(this);
        exitAdDialog = new ExitAdDialog(this);
        bannerHelper = new BannerAdHelper(this);

        bottomAdContainer = findViewById(R.id.adsbottom);
        bannerAdLoader = new BannerAdLoader(this);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        recyclerView = findViewById(R.id.Recycle_Status);

        // Only banner flags "0" and "1" (any case) are handled, and any other value leaves the
        // container at its layout default. For those two flags, an empty banner ad code hides the
        // container.
        if (settings.getBannerFlag().equalsIgnoreCase("0") ||
                settings.getBannerFlag().equalsIgnoreCase("1")) {
            if (!settings.getBannerAdsCode().equalsIgnoreCase("")) {
                // Show the banner container
                bottomAdContainer.setVisibility(View.VISIBLE);
                // Load the banner into the container
                bannerAdLoader.loadLargeBanner(bottomAdContainer);
            } else {
                bottomAdContainer.setVisibility(View.GONE);
            }
        }


        qqImage1 = findViewById(R.id.img_qq1);
        qqLayout1 = findViewById(R.id.relqq1);

        qqImage2 = findViewById(R.id.img_qq2);
        RelativeLayout qqLayout2 = findViewById(R.id.relqq2);
        // The second image ad loads whatever the settings are; the first depends on the display ad
        // type below.
        bannerHelper.loadQq2Image(qqImage2, qqLayout2);

        if(settings.getDisplayAdType().equalsIgnoreCase("0")) {
            bannerHelper.loadQq1Image(qqImage1, qqLayout1);
        } else {
            qqLayout1.setVisibility(View.GONE);
        }


        new LoadVideosTask().execute();

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // A new list, so the one the shown adapter holds is not changed under it.
                    videos = new ArrayList<>();
                    new LoadVideosTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops the spinner 5000 ms after the swipe even if the load is still running;
                // onPostExecute also stops it when the load finishes first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Stop animation (This will be after 5 seconds)
                        swipeRefresh.setRefreshing(false);
                    }
                }, 5000);
            }
        });

    }

    /**
     * One fetch, parse and display cycle. An AsyncTask instance runs only once, so each load
     * creates a new one. onPreExecute and onPostExecute run on the main thread and reach the
     * dialog through the activity's progressDialog field.
     */
    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {

        // Gives the toast runnables access to the activity
        VListActivity getActivity() {
            return VListActivity.this;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Initialize progress dialog
            progressDialog = new ProgressDialog(VListActivity.this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Stays null when an exception is thrown before the response text is assigned, and
            // that null selects the no-data toast below.
            String jsonResult = null;

            try {
                URL url = new URL("http://videoapi.example/iplapp/api/video/13");
                HttpURLConnection http = (HttpURLConnection) url.openConnection();
                http.setRequestMethod("GET");

                // Create a BufferedInputStream to read data from the HTTP connection
                BufferedInputStream in = new BufferedInputStream(http.getInputStream());

                // Read the JSON response
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));
                StringBuilder result = new StringBuilder();
                String line;

                /*
                Read the response line by line and
                append it to a StringBuilder:*/

                try {
                    // readLine strips line endings, so each one is put back as '\n'. An
                    // IOException mid-read is caught here, which leaves the lines read so far for
                    // the parser.
                    while ((line = bufferedReader.readLine()) != null) {
                        result.append(line).append('\n');
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Close the InputStream to release resources
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Store the JSON result as a string
                jsonResult = result.toString();
            } catch (MalformedURLException e) {
                // Failures in connecting or opening the stream end here and leave jsonResult null.
                e.getMessage();
            } catch (ProtocolException e) {
                e.getMessage();
            } catch (IOException e) {
                e.getMessage();
            } catch (Exception e) {
                e.getMessage();
            }

            // Both toasts go through runOnUiThread because this method runs off the main thread;
            // the text must be a top-level JSON array.
            if (jsonResult != null) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonResult);

                    // Every element needs the string fields video_name, thumbnail and video_url. A
                    // missing one throws JSONException, which ends the loop but keeps the items
                    // already added; for example, a bad element at index 3 leaves items 0 to 2 in
                    // videos.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        VideoItem video = new VideoItem();
                        video.name = obj.getString("video_name");
                        video.thumbnail = obj.getString("thumbnail");
                        video.url = obj.getString("video_url");

                        videos.add(video);
                    }
                } catch (JSONException e) {
                    runOnUiThread(new JsonErrorToastRunnable(this, e));
                }
            } else {
                runOnUiThread(new NoDataToastRunnable(this));
            }

            return null;
        }



        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            swipeRefresh.setRefreshing(false);

            // Randomize the videos list before setting it to the adapter
            Collections.shuffle(videos);

            // A new adapter and grid manager are built on each completion, even when the list is
            // empty after a failed load.
            ListAdapter adapter = new ListAdapter(VListActivity.this, videos);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(VListActivity.this, 2, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

    }


    /**
     * The URL goes in the "ulink" extra, which ViewVideoActivity reads in onCreate for playback,
     * download and share.
     */
    public final void openVideoPlayer() {
        Intent intent = new Intent(context, ViewVideoActivity.class);
        intent.putExtra("ulink", videos.get(selectedIndex).url);
        startActivity(intent);
    }

    /**
     * Every press first calls settings.checkAndIncrementClicks(true). Before the back-click limit
     * is reached, the press is counted and the activity finishes. At the limit, interstitial flag
     * "0" with a non-empty package id shows the exit dialog. Flag "1" with a non-empty
     * interstitial id shows an interstitial if SafeInterstitialManager returns one, and the
     * activity stays open either way. Flag "1" with an empty id finishes, and any other case falls
     * through to finish.
     */
    @Override
    public void onBackPressed() {
        // check ad click
        settings.checkAndIncrementClicks(true);
        if(settings.isBackClickLimitReached()) {
            if (settings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if(!settings.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(this);
                    return;
                }
            } else if(settings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if(!settings.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new InterstitialListener(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(VListActivity.this);
                    }
                    return;
                } else {
                    finish();
                    return;
                }
            }
        } else {
            settings.incrementBackClicks();
        }
        finish();
    }

}
