/*
 * Plays a video from the "mylink" extra and lets the user save or share it. onResume sets the URI
 * and starts playback each time the screen comes forward. Each button starts an AsyncTask that
 * fetches videoLink by HTTP GET and streams it in 1 KB chunks into fileName inside the Downloads
 * "status" folder, showing a non-cancelable ProgressDialog meanwhile. DownloadVideoTask reports a
 * toast message, and ShareVideoTask passes the saved path or the failure text to
 * MediaFileStore.shareFile. Back stops playback and then applies the click-counted exit-ad logic.
 */
package dalmenia.vconnect.freeplay.modvideo;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import app.ads.AdConfig;
import app.ads.ExitAdDialog;
import app.ads.SafeInterstitialManager;
import app.resources.FileNameUtils;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import dalmenia.vconnect.freeplay.R;

import base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import helper.InterstitialListener;
import helper.MediaFileStore;

public class SubCateVideoActivity extends BaseActivity {
    public VideoView videoView;
    public ImageView downloadButton, shareButton;
    /**
     * videoLink serves as both the playback URI and the download URL. fileName is fixed once in
     * onCreate, so repeated saves from one visit overwrite the same file.
     */
    public String videoLink, fileName;
    /**
     * Shared by both tasks: each creates a new dialog in onPreExecute and dismisses it in
     * onPostExecute.
     */
    public ProgressDialog progressDialog;
    public Context context;
    public ExitAdDialog exitAdDialog;
    public AdConfig adConfig;


    @Override
    public void onBackPressed() {
        try {
            // Playback is stopped first, on every path, including those where an exit ad keeps the
            // screen open.
            if (videoView != null) {
                videoView.stopPlayback();
            }
        } catch (Exception e) {
        }
        // From here, the same counting and choice as the other screens: "0" uses the exit dialog
        // and "1" an interstitial; otherwise the screen finishes.
        adConfig.checkAndIncrementClicks(true);
        if (adConfig.isBackClickLimitReached()) {
            if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("0")) {
                if (!adConfig.getPackageQurekaId().equalsIgnoreCase("")) {
                    exitAdDialog.show(SubCateVideoActivity.this);
                    return;
                }
            } else if (adConfig.getPackageLovinInterstitial().equalsIgnoreCase("1")) {
                if (!adConfig.getInterstitialAdId().equalsIgnoreCase("")) {
                    InterstitialAd interstitialAd = SafeInterstitialManager.showAd(new InterstitialListener(this));
                    if (interstitialAd != null) {
                        interstitialAd.show(SubCateVideoActivity.this);
                    }
                    return;
                }

            }
        }else {
            adConfig.incrementBackClicks();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_cat_video);
        context = this;
        adConfig = new AdConfig(this);
        exitAdDialog = new ExitAdDialog(this);
        videoView = findViewById(R.id.myvideoview);
        downloadButton = findViewById(R.id.ivDow);
        shareButton = findViewById(R.id.ivShare);
        videoLink = getIntent().getStringExtra("mylink");

        // Named by the time the screen opened, to the second.
        fileName = FileNameUtils.createFileName("video", new SimpleDateFormat("yyMMddHHmmss").format(new Date()), ".mp4");

        // The download button runs DownloadVideoTask, which only reports a message; the share
        // button runs ShareVideoTask, which also registers the file with the gallery and shares it.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new DownloadVideoTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new ShareVideoTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting the URI again on every resume restarts the video from the start after each
        // return to the screen.
        videoView.setVideoURI(Uri.parse(videoLink));
        videoView.requestFocus();
        videoView.start();
    }


    @SuppressLint("StaticFieldLeak")
    public class ShareVideoTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... aurl) {
            int count;
            try {
                // A malformed or null link throws MalformedURLException, an IOException, so the
                // task returns the failure text.
                URL url = new URL(videoLink);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                // This is the folder MyCreationActivity scans, so saved videos appear in its grid.
                File sampleDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "/status/");
                if (!sampleDir.exists()) {
                    // If the folder cannot be created, FileOutputStream later throws
                    // FileNotFoundException, which is caught as an IOException.
                    sampleDir.mkdirs();
                }
                // The same absolute path is returned on success so shareFile can locate the file.
                String filePath = new File(sampleDir, fileName).getAbsolutePath();
                File file = new File(sampleDir, fileName);

                if (!sampleDir.exists()) file.createNewFile();

                // The answer is opened first, so a failed request leaves no empty file behind.
                InputStream input = c.getInputStream();

                OutputStream output = new FileOutputStream(file);

                byte[] bytes = new byte[1024];
                // read returns -1 at end of stream; only count bytes are written, so the last
                // partial buffer adds no stray bytes.
                while ((count = input.read(bytes)) != -1) {
                    output.write(bytes, 0, count);
                }
                output.close();
                input.close();
                return filePath;
            } catch (IOException e) {
            }
            // Reached only after an IOException; the text travels to onPostExecute the same way a
            // path does.
            return "Somthing went...";
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait download in progress...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String msg) {
            // Receives either the saved path or the failure message; shareFile shares a saved
            // file and shows anything else as a message.
            MediaFileStore.shareFile(context, context.getString(R.string.app_name), msg);
            // The dialog is dismissed only after shareFile returns.
            progressDialog.dismiss();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class DownloadVideoTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... aurl) {
            // Same fetch and save as ShareVideoTask, but the result is a status message instead of
            // a path.
            int count;
            try {
                URL url = new URL(videoLink);
                HttpURLConnection c = (HttpURLConnection) url.openConnection();
                c.setRequestMethod("GET");
                c.connect();
                File sampleDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "/status/");
                if (!sampleDir.exists()) {
                    sampleDir.mkdirs();
                }
                File file = new File(sampleDir, fileName);

                // FileOutputStream creates or truncates the file, so an earlier save under the
                // same name is replaced.
                if (!sampleDir.exists()) file.createNewFile();

                // The answer is opened first, so a failed request leaves no empty file behind.
                InputStream input = c.getInputStream();

                OutputStream output = new FileOutputStream(file);

                byte[] bytes = new byte[1024];
                while ((count = input.read(bytes)) != -1) {
                    output.write(bytes, 0, count);
                }
                output.close();
                input.close();
                return "Download successful...";

            } catch (IOException e) {
                // Any IOException, whether in connecting, opening the folder or copying, gives
                // this message.
                return "Somthing went...";
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait download in progress...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String filePath) {
            // Despite its name, the parameter holds the status message from doInBackground, shown
            // as a long toast.
            Toast.makeText(context, filePath, Toast.LENGTH_LONG).show();
            progressDialog.dismiss();

        }
    }

}
