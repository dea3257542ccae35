/*
 * Runs the Instagram screen's download, login and back steps through one gate. A tap sets
 * pendingAction and calls handleAction, which either counts the click and calls openNextActivity
 * at once or, at the click limit, leaves it to a delayed interstitial. openNextActivity then
 * downloads, resets the login switch or finishes. downloadPost checks the link and asks storyApi
 * for the post JSON, which InstaMainResponseListener turns into one file download per item.
 * showLoginState reads the stored login flag and, when it is set, loads the tray into
 * trayCallback, while storyCallback fills the stories grid.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ProgressHelper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.ads.AdConfig;
import app.ads.SafeInterstitialManager;
import app.download2.InstagramLoader;
import app.download2.DownloadUtils;
import app.download2.MainActivityHost;
import app.download2.PreferencesManager;
import app.lists.StoryAdapter;
import app.lists.StoryTrayAdapter;
import base.BaseActivity;

import dalmenia.vconnect.freeplay.R;
import dalmenia.vconnect.freeplay.model.Edge;
import dalmenia.vconnect.freeplay.model.ResourceDisplay;
import dalmenia.vconnect.freeplay.model.ResponseModel;
import dalmenia.vconnect.freeplay.model.ShortcodeMedia;
import dalmenia.vconnect.freeplay.model.instastory.ModelFullDetail;
import dalmenia.vconnect.freeplay.model.instastory.ModelStory;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

/**
 * The Instagram screen: download a post or reel by its link, log in or out, and, when logged in,
 * the story tray of followed users and the stories of the user tapped. The download, login and
 * back steps pass the ad gate (handleAction) before openNextActivity runs pendingAction.
 */
public class InstaMainActivity extends BaseActivity implements MainActivityHost {
    public Context context;
    public BaseActivity activity;
    public AdConfig adConfig;
    public ProgressHelper progressHelper;
    /**
     * Names the step waiting behind the gate: "download", "login" or "back". openNextActivity
     * compares it ignoring case and does nothing for any other value, including this initial empty
     * string.
     */
    public String pendingAction = "";
    public InstagramLoader storyApi;
    public EditText linkText;
    public SwitchCompat loginCheck;
    public View storyLayout1, storyLayout2, progressLayout;
    public TextView viewStoriesText;
    public RecyclerView trayList, storyList;

    /** The stories of the user tapped in the tray. */
    public DisposableObserver<ModelFullDetail> storyCallback = new DisposableObserver<ModelFullDetail>() {
        @Override
        public void onNext(ModelFullDetail detail) {
            progressLayout.setVisibility(View.GONE);
            storyLayout2.setVisibility(View.VISIBLE);
            // A null reel feed passes null to StoryAdapter rather than an empty list. Both
            // callbacks hide progressLayout on success and on error alike.
            storyList.setAdapter(new StoryAdapter(context, detail.getReelFeed() == null ? null : detail.getReelFeed().getItems()));
        }

        @Override
        public void onError(Throwable e) {
            progressLayout.setVisibility(View.GONE);
            DownloadUtils.showToast(context, getString(R.string.stories_failed));
        }

        @Override
        public void onComplete() {
        }
    };

    /** The story tray of the users the logged-in user follows. */
    public DisposableObserver<ModelStory> trayCallback = new DisposableObserver<ModelStory>() {
        @Override
        public void onNext(ModelStory story) {
            progressLayout.setVisibility(View.GONE);
            // The tray adapter gets this activity as its host, so a tray entry can reach back into
            // the screen.
            trayList.setAdapter(new StoryTrayAdapter(context, story.getTray(), InstaMainActivity.this));
        }

        @Override
        public void onError(Throwable e) {
            progressLayout.setVisibility(View.GONE);
            DownloadUtils.showToast(context, getString(R.string.stories_failed));
        }

        @Override
        public void onComplete() {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_main);
        context = this;
        activity = this;
        adConfig = new AdConfig(this);
        progressHelper = new ProgressHelper(this);
        storyApi = InstagramLoader.getInstance(this);
        // The download folders are created up front, before any save in InstaMainResponseListener
        // can write into them.
        DownloadUtils.createDirectories();
        linkText = findViewById(R.id.et_text);
        loginCheck = findViewById(R.id.login_check);
        storyLayout1 = findViewById(R.id.story_layout1);
        storyLayout2 = findViewById(R.id.story_layout2);
        progressLayout = findViewById(R.id.progress_layout);
        viewStoriesText = findViewById(R.id.tv_view_stories);
        trayList = findViewById(R.id.rv_story_tray);
        trayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        storyList = findViewById(R.id.rv_stories);
        storyList.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.iv_back).setOnClickListener(new InstaBackClickListener(this));
        findViewById(R.id.tv_paste).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pasteLink();
            }
        });
        findViewById(R.id.tv_down).setOnClickListener(new InstaDownloadClickListener(this));
        viewStoriesText.setOnClickListener(new InstaViewStoriesClickListener(this));
        loginCheck.setOnClickListener(new LoginClickListener(this));
        // A non-empty "CopyIntent" extra from the starting screen fills the link field, so a
        // shared link needs no paste.
        String copied = getIntent().getStringExtra("CopyIntent");
        if (copied != null && !copied.isEmpty()) linkText.setText(copied);
        // showLoginState runs last because it needs every view found above and may start the tray
        // request.
        showLoginState();
    }

    public boolean isLoggedIn() {
        // The login flag is the stored boolean "IsInstaLogin", false when it was never written.
        return PreferencesManager.getInstance(context).preferences.getBoolean("IsInstaLogin", false);
    }

    public String sessionCookie() {
        PreferencesManager prefs = PreferencesManager.getInstance(context);
        // Builds the cookie text from the stored ids, e.g. user_id 42 and session_id abc give
        // "ds_user_id=42; sessionid=abc"; an unset value becomes an empty string.
        return "ds_user_id=" + prefs.preferences.getString("user_id", "") + "; sessionid=" + prefs.preferences.getString("session_id", "");
    }

    /** Logged in: the switch on and the story tray loaded; else the story views hidden. */
    public void showLoginState() {
        loginCheck.setChecked(isLoggedIn());
        // The stories grid is hidden on every call, so a previously opened user's stories
        // disappear until another user is tapped.
        storyLayout2.setVisibility(View.GONE);
        if (!isLoggedIn()) {
            storyLayout1.setVisibility(View.GONE);
            viewStoriesText.setText(R.string.view_stories);
            return;
        }
        storyLayout1.setVisibility(View.VISIBLE);
        viewStoriesText.setText(R.string.stories_of_followed);
        // The progress stays visible until trayCallback's onNext or onError hides it.
        progressLayout.setVisibility(View.VISIBLE);
        storyApi.loadTray(trayCallback, sessionCookie());
    }

    public void pasteLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Only a text clip is used; when the first clip item has no text, the field keeps its
        // current content.
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemAt(0).getText() != null) {
            linkText.setText(clipboard.getPrimaryClip().getItemAt(0).getText());
        }
    }

    /** "View stories": reloads the tray when logged in, else asks to log in. */
    public void onViewStoriesClick(View view) {
        if (isLoggedIn()) {
            // A fresh showLoginState hides any open stories and requests the tray again.
            showLoginState();
        } else {
            DownloadUtils.showToast(context, getString(R.string.login_first));
        }
    }

    /** The download button, through the ad gate. */
    public void onDownloadClick(View view) {
        pendingAction = "download";
        handleAction(this);
    }

    /**
     * Below the click limit the click is counted and the step runs at once; at the limit, ad types
     * "1" and "2" show the loading dialog and an interstitial after a delay.
     */
    public static void handleAction(InstaMainActivity activity) {
        // Worked cases: at the limit, with ad type "1" or "2" and an ad id set, the loading dialog
        // shows and InstaDelayedAdRunnable runs 2000 ms later. At the limit with any other type or
        // an empty id, the step runs at once. Only below the limit is the click counted.
        if (activity.adConfig.isClickLimitReached()) {
            if ((activity.adConfig.getDisplayAdType().equalsIgnoreCase("1") || activity.adConfig.getDisplayAdType().equalsIgnoreCase("2"))
                    && !activity.adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                activity.progressHelper.showProgress();
                new Handler(activity.getMainLooper()).postDelayed(new InstaDelayedAdRunnable(activity), 2000L);
            } else {
                activity.openNextActivity();
            }
        } else {
            // The false argument counts an ordinary click; onBackPressed counts its press with
            // true instead.
            activity.adConfig.checkAndIncrementClicks(false);
            activity.openNextActivity();
        }
    }

    public void openNextActivity() {
        if (pendingAction.equalsIgnoreCase("download")) {
            downloadPost();
        } else if (pendingAction.equalsIgnoreCase("login")) {
            // Tapping the switch has already toggled it, so it is set back to the stored login
            // state before InstaLogoutClickListener acts on it.
            loginCheck.setChecked(isLoggedIn());
            new InstaLogoutClickListener(this).onClick(loginCheck);
        } else if (pendingAction.equalsIgnoreCase("back")) {
            finish();
        }
    }

    /** Asks the Instagram host for the post JSON of the link; InstaMainResponseListener saves it. */
    public void downloadPost() {
        String link = linkText.getText().toString().trim();
        // The checks run in order, and the first to fail shows its toast and stops the request:
        // empty text, then not a web URL or no "instagram.com/", then no network.
        if (link.isEmpty()) {
            DownloadUtils.showToast(context, getString(R.string.enter_url));
        } else if (!Patterns.WEB_URL.matcher(link).matches() || !link.contains("instagram.com/")) {
            DownloadUtils.showToast(context, getString(R.string.enter_valid_url));
        } else if (!new DownloadUtils(this).isNetworkAvailable()) {
            DownloadUtils.showToast(context, getString(R.string.no_net_conn));
        } else {
            // The query string is dropped and a trailing slash ensured before the JSON parameters
            // are added, e.g. a link ending in /p/abc?x=1 is sent as /p/abc/?__a=1&__d=dis.
            String url = link.split("\\?")[0];
            if (!url.endsWith("/")) url += "/";
            // InstaMainResponseListener dismisses this progress in both onNext and onError.
            DownloadUtils.showProgress(this);
            storyApi.loadPost(new InstaMainResponseListener(), url + "?__a=1&__d=dis", sessionCookie());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 refreshes the switch and tray; other results leave the screen as
        // it is.
        if (requestCode == 100) showLoginState();
    }

    @Override
    public void onBackPressed() {
        // pendingAction is set first, so a later openNextActivity after the ad finishes the
        // screen.
        pendingAction = "back";
        adConfig.checkAndIncrementClicks(true);
        // At the back limit, the interstitial is used only when the flag is "1" and an ad id is
        // set, and return then skips the finish below. At the limit otherwise, the screen finishes
        // without raising the back count.
        if (adConfig.isBackClickLimitReached()) {
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1") && !adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                InterstitialAd ad = SafeInterstitialManager.showAd(new InstaInterstitialCallback(this));
                if (ad != null) ad.show(this);
                return;
            }
        } else {
            // Below the limit, the back count rises and the screen closes at once.
            adConfig.incrementBackClicks();
        }
        finish();
    }

    /** The post JSON: each item (the sidecar's children, or the single media) is saved. */
    public class InstaMainResponseListener extends DisposableObserver<JsonObject> {
        @Override
        public void onNext(JsonObject json) {
            DownloadUtils.dismissProgress();
            // InstaResponseTypeToken supplies the ResponseModel type Gson needs to read the JSON
            // tree.
            ResponseModel model = new Gson().fromJson(json, new InstaResponseTypeToken(this).getType());
            // A missing graphql or shortcode_media gives the "no post found" toast instead of a
            // download.
            ShortcodeMedia media = model.getGraphql() == null ? null : model.getGraphql().getShortcodeMedia();
            if (media == null) {
                DownloadUtils.showToast(context, getString(R.string.no_post_found));
            } else if (media.getEdgeSidecarToChildren() != null) {
                List<Edge> edges = media.getEdgeSidecarToChildren().getEdges();
                // The loop index goes into each file name, so the items of one sidecar keep
                // distinct names even when saved within the same millisecond.
                for (int i = 0; i < edges.size(); i++) {
                    save(edges.get(i).getNode().isVideo(), edges.get(i).getNode().getVideoUrl(), edges.get(i).getNode().getDisplayResources(), i);
                }
            } else {
                save(media.isVideo(), media.getVideoUrl(), media.getDisplayResources(), 0);
            }
        }

        public void save(boolean video, String videoUrl, List<ResourceDisplay> images, int index) {
            // Names take the form insta_<current millis>_<index>, e.g. the third sidecar item as a
            // video becomes insta_<millis>_2.mp4.
            String name = "insta_" + System.currentTimeMillis() + "_" + index;
            if (video) {
                DownloadUtils.downloadFile(videoUrl, "/My_Video/", context, name + ".mp4");
            } else {
                // For an image, the last entry of display_resources is the one saved, as .png, in
                // the same /My_Video/ folder used for videos.
                DownloadUtils.downloadFile(images.get(images.size() - 1).getSrc(), "/My_Video/", context, name + ".png");
            }
        }

        @Override
        public void onError(Throwable e) {
            DownloadUtils.dismissProgress();
            // An HttpException, where the server answered with an error status, reads as "no post
            // found"; any other error shows the network error.
            DownloadUtils.showToast(context, getString(e instanceof retrofit2.HttpException ? R.string.no_post_found : R.string.network_error));
        }

        @Override
        public void onComplete() {
        }
    }
}
