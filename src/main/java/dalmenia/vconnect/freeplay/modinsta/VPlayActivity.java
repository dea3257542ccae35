/*
 * Plays the path or URL passed in the "vurl" extra in a single VideoView, starting right away in
 * onCreate.
 */
package dalmenia.vconnect.freeplay.modinsta;

import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import dalmenia.vconnect.freeplay.R;

public class VPlayActivity extends base.BaseActivity {

    public String videoUrl;
    public VideoView videoView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_vplay);
        this.videoView =  findViewById(R.id.myvideo);
        // The extra is stored in videoUrl and passed unchanged to setVideoPath.
        videoUrl = getIntent().getStringExtra("vurl");
        this.videoView.setVisibility(View.VISIBLE);
        this.videoView.setVideoPath(videoUrl);
        this.videoView.requestFocus();
        this.videoView.start();
    }

    /**
     * Back leaves the screen and stops playback.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() runs first, so playback stops after the screen has been asked to
        // finish.
        if (this.videoView != null) {
            this.videoView.stopPlayback();
        }
    }

}
