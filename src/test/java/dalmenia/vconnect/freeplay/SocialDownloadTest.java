/*
 * Plays a user through four link downloaders and the two-step how-to screens, with Host's server
 * started once for the whole class. Helpers open a screen with a link in the CopyIntent extra,
 * fill the clipboard and tap. They read back DownloadManager requests counted through
 * Robolectric's shadow, files under Downloads/My_Video, and the latest toast and dialog. Most
 * success paths wait for one request, complete it and compare the file text, while the Moj
 * screen's file is read once its toast shows. Error paths check the toast, the closed progress
 * dialog or the absence of requests.
 */
package dalmenia.vconnect.freeplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import dalmenia.vconnect.freeplay.modinsta.ChingariDownActivity;
import dalmenia.vconnect.freeplay.modinsta.Info1Activity;
import dalmenia.vconnect.freeplay.modinsta.Info2Activity;
import dalmenia.vconnect.freeplay.modinsta.MojDownActivity;
import dalmenia.vconnect.freeplay.modinsta.ShareChatDownActivity;
import dalmenia.vconnect.freeplay.modinsta.TwitterDownActivity;

/** The Twitter, ShareChat, Moj and Chingari downloaders and the "how to" screens, as a user. */
@RunWith(RobolectricTestRunner.class)
public class SocialDownloadTest {
    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    /**
     * The link travels in the CopyIntent extra of the starting intent.
     */
    static <T extends Activity> T open(Class<T> cls, String copied) {
        return Robolectric.buildActivity(cls, new Intent().putExtra("CopyIntent", copied)).setup().get();
    }

    /**
     * Puts the text on the app's clipboard as plain text labelled "link", for the paste buttons to
     * read.
     */
    static void copy(String text) {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        ((ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", text));
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        Host.waitFor(() -> true, 0);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static int requests(Activity a) {
        // Counts the requests queued so far on the DownloadManager shadow.
        return shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount();
    }

    /** Waits for the request, carries it out, and returns the saved file's text. */
    static String downloaded(Activity a, String prefix) throws Exception {
        // Waits up to 10000 ms for the single request. Exactly one must then be completed before
        // the file is read.
        Host.waitFor(() -> requests(a) == 1, 10000);
        assertEquals(1, Host.completeDownloads(a));
        return saved(prefix);
    }

    static String saved(String prefix) throws Exception {
        // Matches files in Downloads/My_Video by name prefix, and exactly one must match.
        // listFiles gives null when the folder does not exist, which assertNotNull reports.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video").listFiles((d, n) -> n.startsWith(prefix));
        assertNotNull(files);
        assertEquals(1, files.length);
        return new String(Files.readAllBytes(files[0].toPath()));
    }

    static void assertProgressClosed() {
        // Relies on the progress dialog being the latest dialog shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twitterSavesTheLastVideoVariantAndAnImage() throws Exception {
        // The link arrives in the extra, and tv_paste copies it into et_text with the query string
        // included.
        TwitterDownActivity a = open(TwitterDownActivity.class, "https://twitter.com/someone/status/1700000000000000001?s=20");
        tap(a, R.id.tv_paste);
        assertEquals("https://twitter.com/someone/status/1700000000000000001?s=20", ((TextView) a.findViewById(R.id.et_text)).getText().toString());
        tap(a, R.id.tv_down);
        // The saved file's name starts with high.mp4, and the field is emptied afterwards.
        assertEquals("stand-in video high.mp4\n", downloaded(a, "high.mp4"));
        assertEquals("", ((TextView) a.findViewById(R.id.et_text)).getText().toString());
        assertProgressClosed();

        type(a, R.id.et_text, "https://twitter.com/someone/status/1700000000000000002");
        tap(a, R.id.tv_down);
        // The wait is for two requests in total, the first tweet's included.
        Host.waitFor(() -> requests(a) == 2, 10000);
        assertEquals(2, Host.completeDownloads(a));
        // The image is recognised by the PNG signature text in its bytes.
        assertTrue(saved("photo2.jpg").contains("PNG"));
    }

    @Test
    public void twitterErrors() {
        // A clipboard link that is not a tweet is not pasted, so the field stays empty.
        copy("https://example.com/not-a-tweet");
        TwitterDownActivity a = open(TwitterDownActivity.class, "");
        tap(a, R.id.tv_paste);
        assertEquals("", ((TextView) a.findViewById(R.id.et_text)).getText().toString());
        tap(a, R.id.tv_down);
        assertToast(a.getString(R.string.enter_url));
        // Text that is not a URL gives enter_valid_url. A URL on another host gives enter_url, the
        // same as the empty field did.
        type(a, R.id.et_text, "not a link");
        tap(a, R.id.tv_down);
        assertToast(a.getString(R.string.enter_valid_url));
        type(a, R.id.et_text, "https://example.com/someone/status/1700000000000000001");
        tap(a, R.id.tv_down);
        assertToast(a.getString(R.string.enter_url));
        assertProgressClosed();
        // No toast is checked for a link without a scheme; only the closed progress dialog is
        // asserted.
        type(a, R.id.et_text, "twitter.com/someone/status/1700000000000000001");
        tap(a, R.id.tv_down);
        assertProgressClosed();
        // An unknown status id ends in the no-media toast, and nothing is queued.
        type(a, R.id.et_text, "https://twitter.com/someone/status/1799999999999999999");
        tap(a, R.id.tv_down);
        Host.waitFor(() -> "No media found on this tweet".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertProgressClosed();
        assertEquals(0, requests(a));
        // With no active network, the same tap stops at the no_net_conn toast.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap(a, R.id.tv_down);
        assertToast(a.getString(R.string.no_net_conn));
        assertProgressClosed();
    }

    @Test
    public void pasteReadsTheClipboardWhenOpenedWithoutALink() {
        // Both screens are opened without an extra, so each paste button takes the clipboard text.
        copy("https://sharechat.com/video/sc123");
        ShareChatDownActivity share = Robolectric.setupActivity(ShareChatDownActivity.class);
        tap(share, R.id.paste_link);
        assertEquals("https://sharechat.com/video/sc123", ((TextView) share.findViewById(R.id.et_text)).getText().toString());
        copy("https://twitter.com/someone/status/1700000000000000001");
        TwitterDownActivity twitter = Robolectric.setupActivity(TwitterDownActivity.class);
        tap(twitter, R.id.tv_paste);
        assertEquals("https://twitter.com/someone/status/1700000000000000001", ((TextView) twitter.findViewById(R.id.et_text)).getText().toString());
    }

    @Test
    public void shareChatSavesThePageVideo() throws Exception {
        ShareChatDownActivity a = open(ShareChatDownActivity.class, "https://sharechat.com/video/sc123");
        assertEquals("https://sharechat.com/video/sc123", ((TextView) a.findViewById(R.id.et_text)).getText().toString());
        // The saved name starts with sharechat_, and the file holds the page's sc123.mp4 video.
        tap(a, R.id.downloads);
        assertEquals("stand-in video sc123.mp4\n", downloaded(a, "sharechat_"));
        assertProgressClosed();
    }

    @Test
    public void shareChatErrors() {
        ShareChatDownActivity a = open(ShareChatDownActivity.class, "");
        type(a, R.id.et_text, "https://example.com/video/sc123");
        tap(a, R.id.downloads);
        assertToast(a.getString(R.string.enter_url));
        type(a, R.id.et_text, "https://sharechat.com/video/unknown");
        tap(a, R.id.downloads);
        // For an unknown id, the test waits up to 10000 ms for the progress dialog to close and
        // then expects no request.
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertEquals(0, requests(a));
    }

    @Test
    public void mojSavesThePageVideo() throws Exception {
        copy("https://mojapp.in/@dancer/video/moj456");
        MojDownActivity a = open(MojDownActivity.class, "");
        tap(a, R.id.pasteButton);
        tap(a, R.id.download);
        // There is no completeDownloads step here. The test waits for the saved toast and reads
        // the video_ file directly.
        Host.waitFor(() -> "Saved to Downloads/My_Video".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("stand-in video moj456.mp4\n", saved("video_"));
        assertProgressClosed();
    }

    @Test
    public void mojErrors() {
        MojDownActivity a = open(MojDownActivity.class, "");
        tap(a, R.id.download);
        // This screen's empty-field toast is the literal text "Enter URL".
        assertToast("Enter URL");
        type(a, R.id.urlText, "https://mojapp.in/@dancer/video/unknown");
        tap(a, R.id.download);
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        // list gives null when the folder was never created, which also counts as nothing saved.
        String[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video").list((d, n) -> n.startsWith("video_"));
        assertTrue(saved == null || saved.length == 0);
    }

    @Test
    public void chingariSavesThePostVideo() throws Exception {
        copy("https://chingari.io/share/post?id=ch789");
        ChingariDownActivity a = open(ChingariDownActivity.class, "");
        tap(a, R.id.pasteButton);
        tap(a, R.id.download);
        assertEquals("stand-in video ch789.mp4\n", downloaded(a, "chingari_"));
        assertProgressClosed();
    }

    @Test
    public void chingariErrors() {
        ChingariDownActivity a = open(ChingariDownActivity.class, "");
        // For a link in the www /post/ form, only the closed progress dialog is checked.
        type(a, R.id.urlText, "https://www.chingari.io/post/ch789");
        tap(a, R.id.download);
        assertProgressClosed();
        type(a, R.id.urlText, "https://chingari.io/share/post?id=unknown");
        tap(a, R.id.download);
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000);
        assertEquals(0, requests(a));
    }

    @Test
    public void infoScreensLeadBackToTheDownloader() {
        ChingariDownActivity down = open(ChingariDownActivity.class, "");
        // btninfo opens Info1Activity, titled for this downloader. Its next button finishes it and
        // opens Info2Activity, and next there finishes Info2 while the downloader keeps running.
        tap(down, R.id.btninfo);
        Activity info1 = Host.startNext(down);
        assertTrue(info1 instanceof Info1Activity);
        assertEquals("Open Chingari", ((TextView) info1.findViewById(R.id.txt_name)).getText().toString());
        tap(info1, R.id.nxt_btn);
        Activity info2 = Host.startNext(info1);
        assertTrue(info1.isFinishing());
        assertTrue(info2 instanceof Info2Activity);
        assertEquals("Open Chingari", ((TextView) info2.findViewById(R.id.txt_name)).getText().toString());
        tap(info2, R.id.nxt_btn);
        assertTrue(info2.isFinishing());
        assertFalse(down.isFinishing());
    }

    @Test
    public void promoAndInterstitialGatesRunTheAction() {
        Context c = org.robolectric.RuntimeEnvironment.getApplication();
        // Ad type "0" with a promo link, plus a one-image qfull list in the default preferences,
        // sends the next tap through the promo image.
        c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit().putString("gfs_4", "1").putString("display_ad_type", "0")
                .putString("package_qureka_interstital", "https://media.backend.example/promo.html").putString("afs_2", "2000").commit();
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString("qfull", "[{\"qrkfull\":\"https://media.backend.example/img/full1.png\"}]").commit();
        // The name extra "twitter" decides the title, which shows as "Open Twitter" on Info2.
        Activity info1 = Robolectric.buildActivity(Info1Activity.class, new Intent().putExtra("name", "twitter")).setup().get();
        tap(info1, R.id.nxt_btn);
        android.app.Dialog promo = ShadowDialog.getLatestDialog();
        // The close button starts hidden, and a tap on the image itself opens the promo link.
        assertEquals(View.GONE, promo.findViewById(R.id.btnclose).getVisibility());
        promo.findViewById(R.id.relmain).performClick();
        assertEquals("https://media.backend.example/promo.html", shadowOf(info1).getNextStartedActivity().getDataString());
        // After 2100 ms on the clock, close shows. Closing runs the gated action, which starts
        // Info2Activity.
        Host.advance(2100);
        assertEquals(View.VISIBLE, promo.findViewById(R.id.btnclose).getVisibility());
        promo.findViewById(R.id.btnclose).performClick();
        assertFalse(promo.isShowing());
        Activity info2 = Host.startNext(info1);
        assertTrue(info2 instanceof Info2Activity);
        assertEquals("Open Twitter", ((TextView) info2.findViewById(R.id.txt_name)).getText().toString());

        // Type "1" with an interstitial id takes the other route: a progress dialog shows, and
        // Info2 finishes only after the clock moves 2100 ms.
        c.getSharedPreferences(c.getPackageName(), Context.MODE_PRIVATE).edit().putString("display_ad_type", "1").putString("Interstialads_id", "ca-app-pub-test").commit();
        tap(info2, R.id.nxt_btn);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(info2.isFinishing());
        Host.advance(2100);
        assertProgressClosed();
        assertTrue(info2.isFinishing());
    }
}
