/*
 * Robolectric tests that drive the video screens as a user would: a category list leads to a
 * category grid and a player, saved files can be viewed, deleted and shared, and the trending list
 * loads and refreshes from a stub API; failures and empty states are checked too. setUp starts the
 * stub server and switches to external-storage folders. It fetches the ad config from the stub
 * backend and stores its tiktok array under "myvideo", which the home list reads. The helpers lay
 * out lists, pick up the next started screen, and compare saved bytes with served bytes. Tests
 * that replace the videoapi.example handler depend on restoreServer to put a fresh one back.
 */
package dalmenia.vconnect.freeplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpHandler;

import dalmenia.vconnect.freeplay.modvideo.AllCategoryActivity;
import dalmenia.vconnect.freeplay.modvideo.FullShowActivity;
import dalmenia.vconnect.freeplay.modvideo.ListVideoActivity;
import dalmenia.vconnect.freeplay.modvideo.MyCreationActivity;
import dalmenia.vconnect.freeplay.modvideo.SubCateVideoActivity;
import dalmenia.vconnect.freeplay.trendv.CollectFullActivity;
import dalmenia.vconnect.freeplay.trendv.VCollectActivity;
import dalmenia.vconnect.freeplay.trendv.VListActivity;
import dalmenia.vconnect.freeplay.trendv.ViewVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Videos, trending videos, saved videos and my creations (issue 7), driven as a user. */
@RunWith(RobolectricTestRunner.class)

public class VideoTest {
    /**
     * Application context used both for the shared preferences and for building intents that open
     * a screen directly.
     */
    Context app = RuntimeEnvironment.getApplication();
    File downloads;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // As on a phone, the public folders lie in external storage (which the FileProvider shares).
        Host.phone();
        // Resolved after Host.phone() so it points into external storage; saves land in its
        // "status" and "newstatus" subfolders.
        downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Each test is a new phone: forget the storage roots the FileProvider kept from the last one.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it must be made accessible and is then read with a
        // null instance.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The ad config as the splash screen stores it: the backend's tiktok array and click limits.
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.backend.example/projects/ad_king/api/app_detail.php").openConnection();
        // With output enabled the request is sent as a POST whose body is the form field pname set
        // to the package name.
        c.setDoOutput(true);
        c.getOutputStream().write(("pname=" + app.getPackageName()).getBytes());
        // The "tiktok" member is stored as its JSON text, not as parsed objects, so the pref holds
        // the array exactly as served.
        String tiktok = JsonParser.parseString(new String(c.getInputStream().readAllBytes())).getAsJsonObject().get("tiktok").toString();
        // commit writes synchronously, so a screen built right after setUp already sees these
        // values.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("myvideo", tiktok)
                .putString("gfs_2", "yes").putString("gfs_3", "3").putString("gfs_4", "3")
                .putString("package_unity_interstital", "0").commit();
    }

    @After
    public void restoreServer() {
        // Several tests swap in failing or held handlers; restoring a fresh handler keeps the next
        // test from inheriting one.
        StubServer.HOSTS.put("videoapi.example", new stubserver.VideoApiHandler());
    }

    static void waitFor(BooleanSupplier cond) {
        // All background loads in these tests get the same ten-second limit.
        Host.waitFor(cond, 10000);
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Measuring and laying out at an exact 1080x1920 makes the RecyclerView create and bind
        // holders for the rows that fit, which item() then looks up.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static View item(RecyclerView rv, int position) {
        // Only positions bound by the last list() call have a holder; any other position yields
        // null here and the call throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Host.startNext builds whatever screen the given one last started, so the class check
        // catches a wrong navigation target.
        Activity a = Host.startNext(from);
        assertNotNull("no screen opened", a);
        assertEquals(cls, a.getClass());
        return cls.cast(a);
    }

    static byte[] served(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static File only(File dir) {
        // The folder is expected to hold exactly one file, the one just saved.
        File[] files = dir.listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    static Intent shared(Activity a) {
        // Sharing goes through a chooser, so the real send intent is unwrapped from EXTRA_INTENT;
        // getNextStartedActivity also consumes the intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** Save, then share, the video playing on a player screen; the file lands in folder. */
    void saveAndShare(Activity player, String url, File folder) throws Exception {
        player.findViewById(R.id.ivDow).performClick();
        // The download runs in the background, and its success toast is the only sign that it has
        // finished.
        waitFor(() -> "Download successful...".equals(ShadowToast.getTextOfLatestToast()));
        File saved = only(folder);
        // The name is "video", twelve digits and ".mp4", for example video123456789012.mp4.
        assertTrue(saved.getName().matches("video\\d{12}\\.mp4"));
        // The URL is fetched again and compared byte for byte, so a partial or altered copy fails.
        assertArrayEquals(served(url), Files.readAllBytes(saved.toPath()));
        player.findViewById(R.id.ivShare).performClick();
        // Peek leaves the intent in place so shared() can still take it.
        waitFor(() -> shadowOf(player).peekNextStartedActivity() != null);
        Intent send = shared(player);
        assertEquals("video/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void categoriesMoreAndPlaySaveShare() throws Exception {
        ListVideoActivity home = Robolectric.buildActivity(ListVideoActivity.class).setup().get();
        // The category rows are filled asynchronously; an adapter appears only once loading is
        // done.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_Cate)).getAdapter() != null);
        RecyclerView rows = list(home, R.id.rv_Cate);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The stub serves two categories in no fixed order, so the row titled "funny" is found by
        // its text: index 0 if the first row matches, otherwise 1.
        int funny = ((TextView) item(rows, 0).findViewById(R.id.txtCategory)).getText().toString().equals("funny") ? 0 : 1;
        assertEquals(2, ((RecyclerView) item(rows, funny).findViewById(R.id.rvCategoryVideos)).getAdapter().getItemCount());
        item(rows, funny).findViewById(R.id.txtMore).performClick();

        AllCategoryActivity category = next(home, AllCategoryActivity.class);
        assertEquals("funny", ((TextView) category.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = list(category, R.id.rv_VideoList);
        assertEquals(2, grid.getAdapter().getItemCount()); // no native ad fills
        // Position 1 is the category's second video, which the player is expected to get as
        // funny2.mp4.
        item(grid, 1).performClick();

        SubCateVideoActivity player = next(category, SubCateVideoActivity.class);
        String url = "https://media.backend.example/video/funny2.mp4";
        assertEquals(url, player.videoLink);
        // The category player saves into downloads/status.
        saveAndShare(player, url, new File(downloads, "status"));
    }

    @Test
    public void myCreationsViewPlayDeleteShare() throws Exception {
        File status = new File(downloads, "status/sub");
        // mkdirs on status/sub also creates status, and the loop writes each name relative to
        // status, so c.mp4 lands in the subfolder.
        status.mkdirs();
        for (String name : new String[]{"a.jpg", "b.gif", "sub/c.mp4", "notes.txt"}) {
            Files.write(new File(status.getParentFile(), name).toPath(), new byte[]{1});
        }
        MyCreationActivity grid = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        RecyclerView rv = list(grid, R.id.rv_Status);
        // Three items appear: the jpg, the gif and the nested mp4, while notes.txt is left out.
        assertEquals(3, rv.getAdapter().getItemCount());
        // The grid's order is not assumed; the shared file list gives the position of the video.
        int video = helper.MediaFileStore.files.indexOf(new File(status, "c.mp4"));
        item(rv, video).performClick();

        FullShowActivity full = next(grid, FullShowActivity.class);
        // Opening the full view finishes the grid behind it.
        assertTrue(grid.isFinishing());
        assertEquals(View.VISIBLE, full.playButton.getVisibility());
        // For a video item the play button switches the screen from the image layout to the video
        // layout.
        full.playButton.performClick();
        assertEquals(View.VISIBLE, full.videoLayout.getVisibility());
        assertEquals(View.GONE, full.imageLayout.getVisibility());
        full.shareButton.performClick();
        assertEquals("video/*", shared(full).getType());
        full.deleteButton.performClick();
        // Deleting removes the file from disk and from the shared list, which goes from 3 to 2.
        assertFalse(new File(status, "c.mp4").exists());
        assertEquals("delete successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, helper.MediaFileStore.files.size());
    }

    @Test
    public void trendingRefreshPlaySaveShare() throws Exception {
        VListActivity trending = Robolectric.buildActivity(VListActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) trending.findViewById(R.id.Recycle_Status)).getAdapter() != null);
        RecyclerView rv = list(trending, R.id.Recycle_Status);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Pull to refresh loads the list again in place of the old one.
        SwipeRefreshLayout swipe = trending.findViewById(R.id.swipeRefresh);
        // Refresh is triggered by calling the private listener directly, as a pull gesture would.
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        RecyclerView.Adapter<?> old = rv.getAdapter();
        // While the new list loads (held here), the rows shown keep their items.
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        HttpHandler api = StubServer.HOSTS.get("videoapi.example");
        StubServer.HOSTS.put("videoapi.example", exchange -> {
            try {
                // An interrupt is swallowed, and the request is then passed on to the saved
                // handler.
                held.await();
            } catch (InterruptedException e) {
            }
            api.handle(exchange);
        });
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        // While the reload is held, the old adapter still reports all three items, so refreshing
        // does not empty the shown list.
        assertEquals(3, old.getItemCount());
        held.countDown();
        // Completion is detected by a new adapter instance replacing the old one.
        waitFor(() -> ((RecyclerView) trending.findViewById(R.id.Recycle_Status)).getAdapter() != old);
        // The new adapter's rows need a fresh layout before they can be looked up.
        rv = list(trending, R.id.Recycle_Status);
        assertEquals(3, rv.getAdapter().getItemCount());
        String name = ((TextView) item(rv, 0).findViewById(R.id.txtName)).getText().toString();
        String url = trending.videos.get(0).url;
        // Video URLs are built on the API host's uploads/video path.
        assertTrue(url.startsWith("http://videoapi.example/uploads/video/"));
        assertFalse(name.isEmpty());
        item(rv, 0).performClick();

        ViewVideoActivity player = next(trending, ViewVideoActivity.class);
        assertEquals(url, player.videoUrl);
        // The trending player saves into downloads/newstatus, not status.
        saveAndShare(player, url, new File(downloads, "newstatus"));
    }

    @Test
    public void savedTrendingViewDeleteShare() throws Exception {
        File folder = new File(downloads, "newstatus");
        folder.mkdirs();
        Files.write(new File(folder, "video1.mp4").toPath(), new byte[]{1});
        Files.write(new File(folder, "pic.jpg").toPath(), new byte[]{1});
        VCollectActivity grid = Robolectric.buildActivity(VCollectActivity.class).setup().get();
        RecyclerView rv = list(grid, R.id.rv_Status);
        // Both the video and the image in newstatus are listed.
        assertEquals(2, rv.getAdapter().getItemCount());
        int pic = helper.MediaFileStore.files.indexOf(new File(folder, "pic.jpg"));
        item(rv, pic).performClick();

        CollectFullActivity full = next(grid, CollectFullActivity.class);
        // For an image the play icon stays hidden.
        assertEquals(View.GONE, full.playIcon.getVisibility());
        full.shareLayout.performClick();
        assertEquals("image/*", shared(full).getType());
        full.deleteLayout.performClick();
        assertFalse(new File(folder, "pic.jpg").exists());
        assertEquals(1, helper.MediaFileStore.files.size());
        // After a delete the full screen closes itself.
        assertTrue(full.isFinishing());
    }

    /** The video API answering with status, body; the toast the trending screen then shows. */
    String trendingToast(int status, String body) {
        // Every request to the API, whatever its path, gets this status and body.
        HttpHandler api = exchange -> StubServer.send(exchange, status, "application/json", body);
        StubServer.HOSTS.put("videoapi.example", api);
        VListActivity trending = Robolectric.buildActivity(VListActivity.class).setup().get();
        waitFor(() -> ((RecyclerView) trending.findViewById(R.id.Recycle_Status)).getAdapter() != null);
        // On failure the list still receives an adapter, but it is empty.
        assertEquals(0, trending.recyclerView.getAdapter().getItemCount());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void trendingNoData() {
        assertEquals("No Data Available.", trendingToast(500, "down"));
    }

    @Test
    public void trendingBadJson() {
        String toast = trendingToast(200, "<html>");
        // "No Data Available." is 18 characters, so a longer toast means more text follows it, as
        // the bad-JSON path adds.
        assertTrue(toast, toast.startsWith("No Data Available.") && toast.length() > 18);
    }

    @Test
    public void failedDownloadsTellTheUser() {
        // The stub does not serve this path, so every fetch of it fails.
        Intent missing = new Intent(app, ViewVideoActivity.class).putExtra("ulink", "http://videoapi.example/uploads/video/gone.mp4");
        ViewVideoActivity player = Robolectric.buildActivity(ViewVideoActivity.class, missing).setup().get();
        // Share on the trending player downloads first, so a failed fetch shows the error, starts
        // no chooser and leaves newstatus empty.
        player.findViewById(R.id.ivShare).performClick();
        waitFor(() -> "Somthing went...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(player).getNextStartedActivity());
        assertEquals(0, new File(downloads, "newstatus").list().length); // no empty file left as saved
        Intent gone = new Intent(app, SubCateVideoActivity.class).putExtra("mylink", "https://media.backend.example/video/gone.mp4");
        SubCateVideoActivity sub = Robolectric.buildActivity(SubCateVideoActivity.class, gone).setup().get();
        // The reset keeps the next wait from matching the first player's toast.
        ShadowToast.reset();
        sub.findViewById(R.id.ivDow).performClick();
        waitFor(() -> "Somthing went...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new File(downloads, "status").list().length);
    }

    @Test
    public void categoryWithoutAListShowsTheEmptyText() {
        // A missing list extra and malformed JSON must both end in the empty text.
        for (String list : new String[]{null, "{"}) {
            Intent open = new Intent(app, AllCategoryActivity.class).putExtra("mylist", list);
            AllCategoryActivity category = Robolectric.buildActivity(AllCategoryActivity.class, open).setup().get();
            assertEquals(View.VISIBLE, category.findViewById(R.id.tv_NoResult).getVisibility());
        }
    }

    @Test
    public void noVideosShowTheEmptyText() {
        // The cached list missing, or with an entry lacking its fields, and no saved files.
        for (String cached : new String[]{"", "[{\"tag\":\"funny\"}]"}) {
            app.getSharedPreferences(app.getPackageName(), 0).edit().putString("myvideo", cached).commit();
            ListVideoActivity home = Robolectric.buildActivity(ListVideoActivity.class).setup().get();
            // The home list loads asynchronously, so each case waits for the empty text.
            waitFor(() -> home.noResultText.getVisibility() == View.VISIBLE);
        }
        // Each test starts with a new phone and no saved files, so both grids are empty.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MyCreationActivity.class).setup().get().noResultText.getVisibility());
        assertEquals(View.VISIBLE, Robolectric.buildActivity(VCollectActivity.class).setup().get().noResultText.getVisibility());
    }
}
