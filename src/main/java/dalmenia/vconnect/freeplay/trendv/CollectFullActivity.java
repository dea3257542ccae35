/*
 * Shows one file from the shared MediaFileStore list, at the index given by the "position" extra.
 * It offers delete, share and, for .mp4 files, playback in a VideoView. The list field points at
 * the same list VCollectActivity filled, so position indexes it directly and removals here change
 * that shared list. Back navigation returns to a new VCollectActivity, sometimes through an exit
 * ad first.
 */
package dalmenia.vconnect.freeplay.trendv;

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
import app.ads.BannerAdHelper;
import app.ads.BannerAdLoader;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;

import base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listeners.CollectFullAdCallback;
import videohelpers.VideoCompletionListener;
import videohelpers.VideoPreparedListener;

import helper.MediaFileStore;
import helper.ShareHelper;

public class CollectFullActivity extends BaseActivity {
    /**
     * Starting value of position before onCreate reads the intent extra.
     */
    public static final int DEFAULT_INDEX = 0;

    public Context context;
    public int position = DEFAULT_INDEX;

    public ImageView imageView;
    public ImageView playIcon;
    public LinearLayout deleteLayout, shareLayout, qqLayout;
    public ShareHelper shareHelper;
    public List<File> mediaFiles;
    public VideoView videoView;
    public MediaPlayer mediaPlayer;
    public RelativeLayout imageLayout, videoLayout;
    public AdConfig settings;
    public BannerAdLoader bannerAdLoader;
    public LinearLayout adsBottomLayout;
    public ExitAdDialog exitAdDialog;

    @Override
    public void onBackPressed() {
        // Playback is stopped before leaving, so audio does not continue after the screen closes.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        // The click counter is updated first. The limit check then chooses between the ad path and
        // a plain return; below the limit only the back counter is incremented.
        settings.checkAndIncrementClicks(true);

        if (settings.isBackClickLimitReached()) {
            // getPackageLovinInterstitial() picks the ad path. "0" means the exit dialog, provided
            // a Qureka id is set. "1" means an interstitial, provided an interstitial id is set.
            // Any other value goes straight back to the list.
            int adType = -1;
            if(settings.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                adType=0;
            }
            else if(settings.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                adType=1;
            }
            switch (adType) {
                case 0:
                    if (!settings.getPackageQurekaId().equalsIgnoreCase("")) {
                        exitAdDialog.show(CollectFullActivity.this);
                    } else {
                        goToCollectList();
                    }
                    break;
                case 1:

                    if (!settings.getInterstitialAdId().equalsIgnoreCase("")) {
                        // If no ad is ready, showAd has already called the callback, which
                        // returned to the list.
                        InterstitialAd ad = SafeInterstitialManager.showAd(new CollectFullAdCallback(this));
                        if (ad != null) {
                            ad.show(CollectFullActivity.this);
                        }
                    } else {
                        goToCollectList();
                    }
                    break;
                default:
                    goToCollectList();
                    break;
            }
        } else {
            settings.incrementBackClicks();
            goToCollectList();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Video setup is redone on every resume, so returning to the screen reattaches the path
        // and the listeners. position must still be a valid index into the shared list.
        if (mediaFiles != null && mediaFiles.get(position).getName().contains(".mp4")) {
            videoView.setVideoPath(String.valueOf(mediaFiles.get(position)));
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
            videoView.setOnCompletionListener(new VideoCompletionListener(this));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_full);
        context = this;
        deleteLayout = findViewById(R.id.imageView_Delete_imageShow);
        shareLayout = findViewById(R.id.share_imageShow);

        qqLayout = findViewById(R.id.img_qq);

        BannerAdHelper bannerHelper = new BannerAdHelper(context);
        bannerHelper.loadQqLayout(qqLayout);


        settings = new AdConfig(context);
        exitAdDialog = new ExitAdDialog(context);
        adsBottomLayout = findViewById(R.id.adsbottom);
        bannerAdLoader = new BannerAdLoader(context);
        // A banner is handled only for flag "0" or "1": a non-empty ad code shows and loads it,
        // and an empty one hides the layout. Other flags leave the layout as inflated.
        if(settings.getBannerFlag().equalsIgnoreCase("0") || settings.getBannerFlag().equalsIgnoreCase("1")){
            if(!settings.getBannerAdsCode().equalsIgnoreCase("")){
                adsBottomLayout.setVisibility(View.VISIBLE);
                bannerAdLoader.loadBanner(adsBottomLayout);
            }else {
                adsBottomLayout.setVisibility(View.GONE);
            }
        }



        // A missing extra falls back to index 0.
        position = getIntent().getIntExtra("position", 0);
        mediaFiles = new ArrayList<>();
        // This assigns the shared list itself, not a copy.
        mediaFiles = MediaFileStore.files;
        shareHelper = new ShareHelper(this);
        imageView = findViewById(R.id.imageView_image_show_adapter);
        playIcon = findViewById(R.id.imageView_play);
        imageLayout = findViewById(R.id.rela_Image);
        videoLayout = findViewById(R.id.rela_Video);
        videoView = findViewById(R.id.videoView);

        // The name is matched with contains, so "clip.mp4.jpg" also gets the play icon.
        if (mediaFiles.get(position).getName().contains(".mp4")) {
            playIcon.setVisibility(View.VISIBLE);

        } else {
            playIcon.setVisibility(View.GONE);
        }
        // The image view always shows first; the video layout appears only after the play icon is
        // tapped.
        imageLayout.setVisibility(View.VISIBLE);

        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping play hides the icon and the image and shows the video layout. The path
                // and listeners are then set the same way as in onResume.
                playIcon.setVisibility(View.GONE);
                imageLayout.setVisibility(View.GONE);
                videoLayout.setVisibility(View.VISIBLE);


                if (mediaFiles.get(position).getName().contains(".mp4")) {
                    videoView.setVideoPath(String.valueOf(mediaFiles.get(position)));
                    videoView.setOnPreparedListener(new VideoPreparedListener(CollectFullActivity.this));
                    videoView.setOnCompletionListener(new VideoCompletionListener(CollectFullActivity.this));
                }
            }
        });


        // Glide loads the file by its path string and shows the placeholder drawable until the
        // load finishes.
        com.bumptech.glide.Glide.with(context).load(mediaFiles.get(position).toString()).placeholder(R.drawable.newplace).into(imageView);

        deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The file is deleted on disk and removed from the shared list, which shifts later
                // indices down by one. The screen then closes without opening the list again.
                if (mediaFiles.size() != 0) {
                    new File(mediaFiles.get(position).toString()).delete();
                    mediaFiles.remove(position);
                    finish();
                    Toast.makeText(CollectFullActivity.this, "delete successfully", Toast.LENGTH_LONG).show();
                }
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String path = mediaFiles.get(position).getAbsolutePath();
                // Sharing is chosen by a substring of the name: .jpg, .jpeg or .png is shared as
                // an image and .mp4 as a video. Anything else, such as the .gif files the list
                // collects, does nothing.
                if (mediaFiles.get(position).getName().contains(".jpg") || mediaFiles.get(position).getName().contains(".jpeg") || mediaFiles.get(position).getName().contains(".png")) {
                    shareHelper.shareImage(CollectFullActivity.this, path);
                } else if (mediaFiles.get(position).getName().contains(".mp4")) {
                    shareHelper.shareVideo(CollectFullActivity.this, path);
                }
            }
        });


    }


    /**
     * A new list screen is started because VCollectActivity finishes itself when it opens this
     * screen.
     */
    public final void goToCollectList() {
        startActivity(new Intent(CollectFullActivity.this, VCollectActivity.class));
        finish();
    }
}
