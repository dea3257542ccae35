package dalmenia.vconnect.freeplay.modinsta;

import org.json.JSONObject;

import app.download2.DownloadUtils;

/**
 * Takes the post details reply: its "video_url" is saved as Downloads/My_Video/chingari_<ms>.mp4.
 * The progress closes in every case.
 */
public class ChingariDownListener implements z3.c_2 {
    public final ChingariDownActivity activity;

    public ChingariDownListener(ChingariDownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        DownloadUtils.dismissProgress();
        String url = response.optString("video_url");
        if (!url.equals("")) {
            DownloadUtils.downloadFile(url, "/My_Video/", activity, "chingari_" + System.currentTimeMillis() + ".mp4");
        }
    }

    @Override
    public void onError(Exception error) {
        DownloadUtils.dismissProgress();
        error.printStackTrace();
    }
}
