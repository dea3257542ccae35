/*
 * Tests the Instagram downloader end to end under Robolectric. Screens are driven by taps, and
 * what reached the DownloadManager, shared preferences, notifications, toasts and files on disk is
 * checked. StubServer runs once per class and answers the app's network calls. Before each test,
 * freshProcess clears the app's singletons and FileProvider's cache and points
 * DownloadUtils.videoDir at a fresh Download folder, so state from one test does not leak into the
 * next. Downloads finish only when Host.completeDownloads fetches each queued request. Files are
 * compared byte for byte with the copies under CDN.
 */
package dalmenia.vconnect.freeplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.download2.InstagramLoader;
import app.download2.DownloadUtils;
import app.download2.PreferencesManager;
import dalmenia.vconnect.freeplay.modinsta.InstaFullViewActivity;
import dalmenia.vconnect.freeplay.modinsta.InstaMainActivity;
import dalmenia.vconnect.freeplay.modinsta.InstaViewActivity;
import dalmenia.vconnect.freeplay.modinsta.LoginActivity;
import dalmenia.vconnect.freeplay.modinsta.SocialOptionActivity;
import dalmenia.vconnect.freeplay.modinsta.VPlayActivity;
import stubserver.StubServer;

/** The Instagram part, driven as a user: picker, post download, login, stories, gallery, viewer. */
@RunWith(RobolectricTestRunner.class)
public class InstaTest {
    /**
     * A post link with a query string attached. The post has three items: one mp4 and two png.
     */
    static final String POST = "https://www.instagram.com/p/CxSide003/?igsh=abc";
    /**
     * A folder relative to the working directory. Its files are the expected bytes of what the app
     * downloads.
     */
    static final String CDN = "stubs/data/files/scontent.cdninstagram.com/";
    Context app;

    /**
     * Started once for the class. postLinkErrors stops the server and restarts it in its finally
     * block, so later tests still have it.
     */
    @BeforeClass
    public static void server() {
        Host.startServer();
    }

    @Before
    public void freshProcess() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app's statics, as a new process starts them.
        PreferencesManager.instance = null;
        InstagramLoader.instance = null;
        // Public folders under the external storage root, as on a device (FileProvider's external-path).
        Host.phone();
        // Saved files are read back from here. It sits under the public Downloads folder that
        // Host.phone placed inside external storage.
        DownloadUtils.videoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "My_Video");
        // FileProvider keeps its path roots in a static cache keyed by authority. Clearing it
        // makes content URIs resolve against this test's storage root instead of a root cached by
        // an earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The shared preferences file that holds the Instagram login state: IsInstaLogin, user_id,
     * session_id and Cookies.
     */
    SharedPreferences insta() {
        return app.getSharedPreferences("AllInOneDownloader", 0);
    }

    /**
     * Writes the same login keys the login screen writes, so a test can start signed in without
     * going through LoginActivity.
     */
    void loginAs(String userId, String session) {
        insta().edit().putBoolean("IsInstaLogin", true).putString("user_id", userId).putString("session_id", session).commit();
    }

    /**
     * The link arrives through the "CopyIntent" extra; an empty string opens the screen with no
     * link.
     */
    InstaMainActivity main(String link) {
        return Robolectric.buildActivity(InstaMainActivity.class, new Intent(app, InstaMainActivity.class).putExtra("CopyIntent", link)).setup().get();
    }

    /**
     * Returns -1 when no adapter is set yet. This tells a list that never loaded apart from an
     * empty one; storiesNeedAValidLogin relies on it.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Measuring and laying the list out at 1080x1920 makes it create view holders.
     * findViewHolderForAdapterPosition returns null for a position that gets no holder, which
     * would throw on itemView.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Polls for up to 10 s until the latest toast shows the given string. Only the latest toast is
     * compared, so a later toast hides an earlier one.
     */
    static void waitToast(int text) {
        String want = RuntimeEnvironment.getApplication().getString(text);
        Host.waitFor(() -> want.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /**
     * The path is resolved against the working directory, like CDN.
     */
    static byte[] bytes(String path) throws Exception {
        return Files.readAllBytes(new File(path).toPath());
    }

    @Test
    public void pickerShowsFlaggedTilesOpensInstagramAndNotifiesCopiedLinks() {
        // Tile flag "1" (Instagram only); the click limit reached, with an interstitial to show.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("package_mnative", "1").putString("gfs_4", "1")
                .putString("display_ad_type", "1").putString("Interstialads_id", "interstitial-unit").commit();
        // setupActivity runs the activity through create, start and resume.
        SocialOptionActivity picker = Robolectric.setupActivity(SocialOptionActivity.class);
        // Tile flag "1" shows only the Instagram option; the Twitter tile stays GONE.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.opt_insta).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.opt_twitter).getVisibility());
        picker.findViewById(R.id.opt_insta).performClick();
        // With gfs_4 at "1" the click limit is reached, so the loading dialog comes before the
        // next screen.
        assertTrue(picker.progressHelper.dialog.isShowing());
        // 2500 ms lets the dialog and the interstitial attempt finish, after which
        // InstaMainActivity is started.
        Host.advance(2500);
        assertFalse(picker.progressHelper.dialog.isShowing());
        assertEquals(InstaMainActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());

        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", POST));
        // Copying a link lets the picker's clipboard listener post notification id 1 with the
        // copied text.
        Host.advance(100);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("Copied text", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(POST, notification.extras.getString(Notification.EXTRA_TEXT));
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", "https://twitter.com/someone/status/17"));
        Host.advance(100);
        notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        // A link that is not from Instagram still replaces notification 1. Its tap intent carries
        // the link in the "Notification" extra.
        assertEquals("https://twitter.com/someone/status/17", shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("Notification"));
    }

    @Test
    public void closedPickerNotifiesNoMoreCopiedLinks() {
        // Once the picker is destroyed, copying a link posts no notification, so the listener no
        // longer acts after onDestroy.
        Robolectric.buildActivity(SocialOptionActivity.class).setup().destroy();
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("link", POST));
        Host.advance(100);
        assertEquals(null, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1));
    }

    @Test
    public void sharedLinkOpensInstagramScreenWithIt() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, POST);
        // A text/plain ACTION_SEND makes the picker forward the link. startNext builds
        // InstaMainActivity from the intent the picker sent.
        SocialOptionActivity picker = Robolectric.buildActivity(SocialOptionActivity.class, share).setup().get();
        InstaMainActivity screen = (InstaMainActivity) Host.startNext(picker);
        assertEquals(POST, screen.linkText.getText().toString());
    }

    @Test
    public void downloadsEveryItemOfAPostIntoMyVideo() throws Exception {
        InstaMainActivity screen = main(POST);
        screen.findViewById(R.id.tv_down).performClick();
        // Downloads are queued off the main thread, so the test polls until all three of the
        // post's items have reached the DownloadManager.
        Host.waitFor(() -> shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount() == 3, 10000);
        // Nothing is written until completeDownloads fetches each request's URL into its
        // destination file.
        assertEquals(3, Host.completeDownloads(app));
        List<String> names = new ArrayList<>();
        for (File f : DownloadUtils.videoDir.listFiles()) {
            // The regex turns the two number groups into N so names can be compared. For example,
            // insta_1234_5_2.png would become insta_N_N_2.png, but the assertion below expects
            // insta_N_N.png, so each name holds exactly two groups.
            names.add(f.getName().replaceAll("_\\d+_\\d+", "_N_N"));
            if (f.getName().endsWith("_1.mp4")) assertArrayEquals(bytes(CDN + "v/river.mp4"), Files.readAllBytes(f.toPath()));
            if (f.getName().endsWith("_2.png")) assertArrayEquals(bytes(CDN + "p/camp.png"), Files.readAllBytes(f.toPath()));
        }
        // listFiles gives no fixed order, so the names are sorted before comparing.
        names.sort(null);
        assertEquals("[insta_N_N.mp4, insta_N_N.png, insta_N_N.png]", names.toString());
    }

    @Test
    public void postLinkErrors() {
        // The errors are tried in this order: empty link, text that is not a link, a post the
        // server does not know, no network, and no server.
        InstaMainActivity screen = main("");
        View download = screen.findViewById(R.id.tv_down);
        download.performClick();
        waitToast(R.string.enter_url);
        screen.linkText.setText("not a link");
        download.performClick();
        waitToast(R.string.enter_valid_url);
        screen.linkText.setText("https://www.instagram.com/p/NoSuchPost/");
        download.performClick();
        waitToast(R.string.no_post_found);
        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected state is kept so it can be restored before the server-down case; otherwise
        // that case would hit no_net_conn again.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        screen.linkText.setText(POST);
        download.performClick();
        waitToast(R.string.no_net_conn);
        shadowOf(cm).setActiveNetworkInfo(connected);
        // With the server stopped the request fails, which gives network_error. The finally block
        // restarts the server even if the wait fails.
        StubServer.stop();
        try {
            download.performClick();
            waitToast(R.string.network_error);
        } finally {
            Host.startServer();
        }
        // None of the failed attempts queued a download.
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void logsInThenOut() {
        InstaMainActivity screen = main("");
        screen.findViewById(R.id.login_check).performClick();
        // login_check starts LoginActivity for a result. The same request intent builds the login
        // screen and later carries the result back.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("maya.iyer");
        ((EditText) login.findViewById(R.id.et_password)).setText("maya-pass");
        login.findViewById(R.id.btn_login).performClick();
        // The login finishes only after the server has answered, so the test polls for
        // isFinishing.
        Host.waitFor(login::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("IGS1001maya", insta().getString("session_id", ""));
        assertEquals("1001", insta().getString("user_id", ""));
        assertTrue(insta().getString("Cookies", "").contains("sessionid=IGS1001maya"));

        // Delivering RESULT_OK makes the main screen load the story tray, which fills with two
        // entries.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, null);
        Host.waitFor(() -> count(screen.trayList) == 2, 10000);
        assertTrue(screen.loginCheck.isChecked());

        // Tapping the checked box asks before logging out; the positive button confirms.
        screen.loginCheck.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // advance(0) runs the work the confirmation posted to the main looper.
        Host.advance(0);
        assertFalse(insta().getBoolean("IsInstaLogin", true));
        // session_id is kept with an empty value rather than removed; a removed key would return
        // the default null.
        assertEquals("", insta().getString("session_id", null));
        assertFalse(screen.loginCheck.isChecked());
        assertEquals(View.GONE, screen.storyLayout1.getVisibility());
        assertEquals(app.getString(R.string.view_stories), screen.viewStoriesText.getText().toString());
    }

    @Test
    public void wrongPasswordStaysSignedOut() {
        // Empty fields give enter_login. A wrong password gives login_failed, and the screen stays
        // open with no login stored.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.btn_login).performClick();
        waitToast(R.string.enter_login);
        ((EditText) login.findViewById(R.id.et_username)).setText("maya.iyer");
        ((EditText) login.findViewById(R.id.et_password)).setText("guess");
        login.findViewById(R.id.btn_login).performClick();
        waitToast(R.string.login_failed);
        assertFalse(login.isFinishing());
        assertFalse(insta().getBoolean("IsInstaLogin", false));
    }

    @Test
    public void showsTrayAndSavesOneUsersStories() throws Exception {
        // Signs in straight away, so the tray loads when the screen opens.
        loginAs("1001", "IGS1001maya");
        InstaMainActivity screen = main("");
        Host.waitFor(() -> count(screen.trayList) == 2, 10000);
        View arjun = row(screen.trayList, 0);
        assertEquals("Arjun Travels", ((TextView) arjun.findViewById(R.id.real_name)).getText().toString());
        // Tapping a tray entry loads that user's stories into storyList.
        arjun.performClick();
        Host.waitFor(() -> count(screen.storyList) == 2, 10000);
        // Row 1 is a video story, so its play icon is visible.
        assertEquals(View.VISIBLE, row(screen.storyList, 1).findViewById(R.id.iv_play).getVisibility());
        // The rows are tapped in reverse order. Each file name still matches its own story, so
        // names do not depend on tap order.
        row(screen.storyList, 1).findViewById(R.id.tv_download).performClick();
        row(screen.storyList, 0).findViewById(R.id.tv_download).performClick();
        assertEquals(2, Host.completeDownloads(app));
        assertArrayEquals(bytes(CDN + "s/arjun_2.mp4"), Files.readAllBytes(new File(DownloadUtils.videoDir, "story_3102_1002.mp4").toPath()));
        assertArrayEquals(bytes(CDN + "s/arjun_1.png"), Files.readAllBytes(new File(DownloadUtils.videoDir, "story_3101_1002.png").toPath()));
    }

    @Test
    public void storiesNeedAValidLogin() {
        InstaMainActivity screen = main("");
        // Signed out, the stories section is hidden, and tapping the view-stories text only gives
        // login_first.
        assertEquals(View.GONE, screen.storyLayout1.getVisibility());
        screen.viewStoriesText.performClick();
        waitToast(R.string.login_first);
        // A stored session the server rejects gives stories_failed, and the tray never gets an
        // adapter.
        loginAs("1001", "expired-session");
        screen.viewStoriesText.performClick();
        waitToast(R.string.stories_failed);
        assertEquals(-1, count(screen.trayList));
    }

    @Test
    public void galleryViewerSharesPlaysDeletesAndCloses() throws Exception {
        // Puts one image and one video in the gallery folder before the gallery scans it.
        DownloadUtils.videoDir.mkdirs();
        Files.copy(new File(CDN + "p/beach.png").toPath(), new File(DownloadUtils.videoDir, "a.png").toPath());
        Files.copy(new File(CDN + "v/reel.mp4").toPath(), new File(DownloadUtils.videoDir, "b.mp4").toPath());
        InstaViewActivity gallery = Robolectric.setupActivity(InstaViewActivity.class);
        assertEquals(2, count(gallery.recyclerView));
        assertEquals(View.GONE, gallery.findViewById(R.id.tv_NoResult).getVisibility());
        // Tapping the first tile starts the full-screen viewer, which startNext builds from the
        // gallery's intent.
        row(gallery.recyclerView, 0).performClick();
        InstaFullViewActivity viewer = (InstaFullViewActivity) Host.startNext(gallery);
        // The file on the current page is read from the viewer, because the tile order is not
        // fixed. Later checks go by that file's extension.
        File shown = viewer.imageFiles.get(viewer.viewPager.getCurrentItem());

        viewer.findViewById(R.id.imShare).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shown.getName().endsWith(".mp4") ? "video/mp4" : "image/*", send.getType());
        // The file is shared as a content URI through FileProvider, which is why freshProcess
        // clears its root cache.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        viewer.findViewById(R.id.imWhatsappShare).performClick();
        // The WhatsApp button sends to that app's package directly, without a chooser.
        assertEquals("com.whatsapp", shadowOf(viewer).getNextStartedActivity().getPackage());

        ViewGroup pager = viewer.viewPager;
        // Only pages already created are children of the pager. The play button is visible only on
        // the video page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View play = pager.getChildAt(i).findViewById(R.id.im_vpPlay);
            if (play.getVisibility() == View.VISIBLE) play.performClick();
        }
        VPlayActivity player = (VPlayActivity) Host.startNext(viewer);
        // The player gets the path of the copied video in videoUrl.
        assertTrue(player.videoUrl.endsWith("b.mp4"));
        player.onBackPressed();
        assertTrue(player.isFinishing());

        // Delete asks first. Confirming removes the shown file and drops the pager to one page.
        viewer.findViewById(R.id.imDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.advance(0);
        assertFalse(shown.exists());
        assertEquals(1, viewer.pagerAdapter.getCount());
        viewer.findViewById(R.id.im_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void emptyGallerySaysNoResultAndRefreshFindsNewFiles() throws Exception {
        // With no saved files, the no-result text is visible and the list has an adapter with zero
        // items.
        InstaViewActivity gallery = Robolectric.setupActivity(InstaViewActivity.class);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_NoResult).getVisibility());
        assertEquals(0, count(gallery.recyclerView));
        DownloadUtils.videoDir.mkdirs();
        Files.copy(new File(CDN + "p/camp.png").toPath(), new File(DownloadUtils.videoDir, "c.png").toPath());
        // The new file shows up only after a refresh, which also ends the spinner.
        pullToRefresh(gallery.swipeRefresh);
        assertEquals(1, count(gallery.recyclerView));
        assertEquals(View.GONE, gallery.findViewById(R.id.tv_NoResult).getVisibility());
        assertFalse(gallery.swipeRefresh.isRefreshing());
    }

    /** A pull down the list: the gesture ends by calling the layout's refresh listener. */
    static void pullToRefresh(View layout) throws Exception {
        // mListener is a private field of SwipeRefreshLayout. Reading it by reflection lets the
        // test call onRefresh directly instead of faking a drag.
        Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // advance(0) runs what the refresh listener posted to the main looper.
        Host.advance(0);
    }
}
