/*
 * Streams one video from the URL passed in the "ulink" extra and lets the user save or share it.
 * onCreate reads the URL, fixes a timestamped .mp4 file name and wires the two buttons. onResume
 * binds the VideoView on every return to the foreground, and onPause stops playback. Both tasks
 * copy the whole stream to the same file in a newstatus folder under the public Downloads
 * directory, behind a blocking dialog held in the shared progressDialog field; download reports
 * with a toast, and share hands the saved path to MediaFileStore. Back presses follow the same
 * AdConfig ad choice as VListActivity.
 */
package dalmenia.vconnect.freeplay.trendv;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import app.ads.AdConfig;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;

import app.resources.FileNameUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;

import base.BaseActivity;

import helper.MediaFileStore;

import helper.InterstitialListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ViewVideoActivity extends BaseActivity {

    public ProgressBar progressBar;
    public MediaController mediaController;
    public VideoView videoView;
    public String videoUrl;
    public Context context;
    public ImageView shareButton, downloadButton;
    public ProgressDialog progressDialog;
    public ExitAdDialog exitAdDialog;
    public AdConfig settings;
    /**
     * Built once per activity, so later downloads or shares in the same session write the same
     * file, and FileOutputStream truncates it before each copy.
     */
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_video);

        context = this;
        settings = new AdConfig(this);
        exitAdDialog = new ExitAdDialog(this);

        videoView = findViewById(R.id.myvideoview);
        downloadButton = findViewById(R.id.ivDow);
        shareButton = findViewById(R.id.ivShare);
        progressBar = findViewById(R.id.myprogress);

        Intent i = getIntent();
        videoUrl = i.getStringExtra("ulink");
        progressBar.setVisibility(View.VISIBLE);

        // The pattern gives a 12-digit stamp, two digits each for year, month, day, hour, minute
        // and second; how the parts are joined is up to FileNameUtils.createFileName.
        fileName = FileNameUtils.createFileName("video",new SimpleDateFormat("yyMMddHHmmss").format(new Date()), ".mp4");

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Each click starts a new task instance, since an AsyncTask can execute only
                    // once.
                    new DownloadVideoTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    new ShareVideoTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here pairs with onResume, which sets the URI again, so coming back reloads the
        // stream from the start.
        try {
            if(videoView != null) {
                videoView.stopPlayback();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The prepared listener hides the progress bar and starts playback, so the bar made
        // visible in onCreate stays up until the stream is ready.
        videoView.setVideoURI(Uri.parse(videoUrl));
        videoView.requestFocus();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(View.GONE);
                videoView.start();
            }
        });
        // A new MediaController is attached on each resume, replacing the one from the previous
        // resume.
        mediaController = new MediaController(this);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.requestFocus();
    }

    /**
     * Copies the stream at videoUrl into fileName. The value doInBackground returns is the toast
     * text that onPostExecute shows on the main thread before dismissing the dialog.
     */
    public class DownloadVideoTask extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Initialize progress dialog
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait download in progress...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            String result = "Somthing went...";
            try {
                URL url = new URL(videoUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                // create the newstatus folder in the Downloads folder on the device
                String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "/newstatus/";
                // saveDir contains a doubled slash from File.separator plus "/newstatus/", which
                // File collapses, and mkdirs also creates any missing parent folders.
                File file = new File(saveDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File outputFile = new File(file, fileName);
                if (!file.exists()) {
                    outputFile.createNewFile();
                }
                // The answer is opened first, so a failed request leaves no empty file behind.
                InputStream inputStream = connection.getInputStream();
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);

                byte[] buffer = new byte[1024];
                int bufferLength;

                // read returns -1 only at the end of the stream, and write uses bufferLength
                // because chunks can be short; for example, 2500 bytes may arrive as 1024, 1024
                // and 452.
                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                fileOutputStream.close();
                inputStream.close();

                // Reached only after both streams close without error; any IOException above
                // leaves the failure text.
                result = "Download successful...";
            } catch (IOException e) {
                result = "Somthing went...";
            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            Toast.makeText(context, result, Toast.LENGTH_LONG).show();
            progressDialog.dismiss();
        }
    }


    /**
     * Runs the same download into the same file as DownloadVideoTask but returns the saved file's
     * absolute path, which onPostExecute passes to MediaFileStore.shareFile along with the app
     * name.
     */
    public class ShareVideoTask  extends AsyncTask<String, String, String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Initialize progress dialog
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait download in progress...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            String result = "Somthing went...";
            try {
                URL url = new URL(videoUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                // create the newstatus folder in the Downloads folder on the device
                String saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "/newstatus/";
                File file = new File(saveDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File outputFile = new File(file, fileName);
                if (!file.exists()) {
                    outputFile.createNewFile();
                }
                // The answer is opened first, so a failed request leaves no empty file behind.
                InputStream inputStream = connection.getInputStream();
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);

                byte[] buffer = new byte[1024];
                int bufferLength;

                while ((bufferLength = inputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bufferLength);
                }
                fileOutputStream.close();
                inputStream.close();
                // Because of this early return, result is only returned on the failure route.
                return outputFile.getAbsolutePath();
            } catch (IOException e) {
                result = "Somthing went...";
            }

            return result;
        }

        @Override
        public void onPostExecute(String result) {
            MediaFileStore.shareFile(context, context.getString(R.string.app_name), result);
            progressDialog.dismiss();
        }
    }

    /**
     * Playback stops before the ad logic, so the video is not still running behind an exit dialog
     * or interstitial. The rest matches VListActivity: presses below the back-click limit are
     * counted and finish. At the limit, flag "0" with a package id shows the exit dialog, and flag
     * "1" with an interstitial id shows an ad when one is returned and stays open. Flag "1" with
     * an empty id, or any other case, finishes.
     */
    @Override
    public void onBackPressed() {
        try {
            if(videoView != null) {
                videoView.stopPlayback();
            }
        } catch (Exception e) {
        }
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
                        interstitialAd.show(ViewVideoActivity.this);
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
