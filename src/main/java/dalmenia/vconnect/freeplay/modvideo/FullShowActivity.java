/*
 * Shows one saved image or video from the shared MediaFileStore.files list, at the index given by
 * the "position" extra. The item first appears as a still loaded by Glide. For names containing
 * ".mp4", a play button swaps in a VideoView wired to the prepared and completion listeners.
 * Delete removes the file from disk and from the shared list, then closes the screen. Share passes
 * the path to ShareHelper based on the file extension. Each exit path from Back lands on
 * MyCreationActivity.
 */
package dalmenia.vconnect.freeplay.modvideo;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import app.ads.AdConfig;
import app.ads.BannerAdLoader;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import videohelpers.FullShowExitListener;
import helper.MediaFileStore;
import helper.ShareHelper;
import videohelpers.VideoCompletionListener;
import videohelpers.VideoPreparedListener;

public class FullShowActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public AdConfig appConfig;
    public ImageView imageView;
    public ImageView playButton;
    public RelativeLayout imageLayout;
    public RelativeLayout videoLayout;
    public VideoView videoView;
    public MediaPlayer mediaPlayer;
    public int currentPosition = 0;
    public List<File> mediaFiles;
    public Context context;
    public LinearLayout deleteButton;
    public LinearLayout shareButton;
    public LinearLayout bottomAdLayout;
    public BannerAdLoader bannerAdLoader;
    public ShareHelper shareHelper;
    public ExitAdDialog exitAdDialog;

    @Override
    public void onBackPressed() {
        // Playback stops first so it does not run behind an ad or the next screen. The null check
        // covers a player that was never assigned.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        appConfig.checkAndIncrementClicks(true);
        // Below the limit the press is counted and My Creations opens. At the limit, setting "0"
        // shows the exit dialog if its id is set, and "1" shows an interstitial if an ad id is
        // set. Anything else opens My Creations.
        if (appConfig.isBackClickLimitReached()) {
            if (appConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!appConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(this);
                } else {
                    openMyCreations();
                }
            } else if (appConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!appConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd ad = SafeInterstitialManager.showAd(new FullShowExitListener(this));
                    // If no interstitial is ready, showAd has already closed the gate and the
                    // listener opened My Creations.
                    if (ad != null) {
                        ad.show(this);
                    }
                } else {
                    openMyCreations();
                }
            } else {
                openMyCreations();
            }
        } else {
            appConfig.incrementBackClicks();
            openMyCreations();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // For a video item, the VideoView gets its path and listeners again each time the screen
        // resumes, including right after onCreate.
        if (mediaFiles != null && mediaFiles.get(currentPosition).getName().contains(".mp4")) {
            videoView.setVideoPath(String.valueOf(mediaFiles.get(currentPosition)));
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_full_show);
        context = this;
        deleteButton = findViewById(R.id.imageView_Delete_imageShow);
        shareButton = findViewById(R.id.share_imageShow);
        appConfig = new AdConfig(this.context);
        exitAdDialog = new ExitAdDialog(this.context);
        bottomAdLayout = findViewById(R.id.adsbottom);
        bannerAdLoader = new BannerAdLoader(this.context);
        // The banner shows only when the flag is "0" or "1" and an ad code is set. For any other
        // flag, the layout keeps its inflated visibility.
        if (appConfig.getBannerFlag().equalsIgnoreCase("0") || appConfig.getBannerFlag().equalsIgnoreCase("1")) {
            if (!appConfig.getBannerAdsCode().equalsIgnoreCase("")) {
                bottomAdLayout.setVisibility(View.VISIBLE);
                bannerAdLoader.loadBanner(bottomAdLayout);
            } else {
                bottomAdLayout.setVisibility(View.GONE);
            }
        }
        // Defaults to index 0 when the extra is absent. The index is not range-checked, so it must
        // be valid for MediaFileStore.files.
        currentPosition = getIntent().getIntExtra("position", 0);
        mediaFiles = new ArrayList<>();
        // This is the shared static list itself, not a copy, so removals on delete also change
        // what MediaFileStore.files holds.
        mediaFiles = MediaFileStore.files;
        shareHelper = new ShareHelper(this);
        imageView = findViewById(R.id.imageView_image_show_adapter);
        playButton = findViewById(R.id.imageView_play);
        imageLayout = findViewById(R.id.rela_Image);
        videoLayout = findViewById(R.id.rela_Video);
        videoView = findViewById(R.id.videoView);
        if (mediaFiles.get(currentPosition).getName().contains(".mp4")) {
            playButton.setVisibility(View.VISIBLE);
        } else {
            playButton.setVisibility(View.GONE);
        }
        imageLayout.setVisibility(View.VISIBLE);
        // Tapping play hides the still and the play button, shows the video area, and loads the
        // file into the VideoView with its prepared and completion listeners.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playButton.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);
                if (mediaFiles.get(currentPosition).getName().contains(".mp4")) {
                    videoView.setVideoPath(String.valueOf(mediaFiles.get(currentPosition)));
                    videoView.setOnPreparedListener(new VideoPreparedListener(FullShowActivity.this));
                    videoView.setOnCompletionListener(new VideoCompletionListener(FullShowActivity.this));
                }
            }
        });
        // Glide loads the file path into the still view for both images and videos, showing the
        // placeholder drawable until the load is done.
        Glide.with(context).load(mediaFiles.get(currentPosition).toString()).placeholder(R.drawable.newplace).into(imageView);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check skips an empty list. Otherwise the file is deleted from disk,
                // removed from the shared list at the same index, and the screen closes.
                if (mediaFiles.size() != 0) {
                    new File(mediaFiles.get(currentPosition).toString()).delete();
                    mediaFiles.remove(currentPosition);
                    finish();
                    Toast.makeText(FullShowActivity.this, "delete successfully", Toast.LENGTH_LONG).show();
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String absolutePath = mediaFiles.get(currentPosition).getAbsolutePath();
                // Names containing .jpg, .jpeg or .png are shared as images and .mp4 as video; any
                // other name does nothing on tap.
                if (mediaFiles.get(currentPosition).getName().contains(".jpg") || mediaFiles.get(currentPosition).getName().contains(".jpeg") || mediaFiles.get(currentPosition).getName().contains(".png")) {
                    shareHelper.shareImage(FullShowActivity.this, absolutePath);
                } else if (mediaFiles.get(currentPosition).getName().contains(".mp4")) {
                    shareHelper.shareVideo(FullShowActivity.this, absolutePath);
                }
            }
        });
    }

    /**
     * Finishing after the start removes this screen from the back stack, so Back from My Creations
     * does not return here.
     */
    public final void openMyCreations() {
        startActivity(new Intent(this, MyCreationActivity.class));
        finish();
    }
}
