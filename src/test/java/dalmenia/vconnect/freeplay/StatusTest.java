/*
 * Exercises the status and DP browser end to end under Robolectric: the feature menu, category
 * tabs, paged and sorted lists, detail screens, file downloads, favourites and the downloads
 * screen. Everything is driven through clicks and checked through views, the clipboard, started
 * intents, notifications and the VideoDbHelper tables. setUp starts the server that Host serves
 * answers from, switches to phone-like external storage, and clears FileProvider's cached roots
 * and the static database handle so one test's state does not carry into the next. The static
 * helpers form a small driver: list and menu open screens after CoreFlow's start, await lays a
 * screen out and polls until a condition holds, row scrolls a RecyclerView position into view, and
 * next asserts which activity a tap opened.
 */
package dalmenia.vconnect.freeplay;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.download.ShareUtils;
import app.download.VideoDbHelper;
import app.favorites.DpFavoritesFragment;
import app.favorites.StatusListFragment;
import app.status.StatusListCallback;
import app.status.StatusListHolder;
import app.modedp.CategoryFragment;
import app.status.VideoListFragment;
import dalmenia.vconnect.freeplay.modedp.MainDpListActivity;
import dalmenia.vconnect.freeplay.modedp.dpact.LastDPActivity;
import dalmenia.vconnect.freeplay.modedp.dpact.ListDPActivity;
import dalmenia.vconnect.freeplay.modedp.fragment.DpCreationActivity;
import dalmenia.vconnect.freeplay.modedp.model.dp_list.DpItem;
import dalmenia.vconnect.freeplay.modedp.model.status_list.StatusListlModel;
import dalmenia.vconnect.freeplay.modedp.model.status_list.Statusitem;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusDetail;
import dalmenia.vconnect.freeplay.modedp.util.ActivityStatusList;
import dalmenia.vconnect.freeplay.myacti.ListOptionActivity;

/** Issue 8: the status and DP browser, details, downloads and favourites, driven as a user. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * The application context, used to open the database and to build intents.
     */
    Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        // As on a phone, Downloads lies in external storage, which the FileProvider shares.
        Host.phone();
        // FileProvider caches its path roots per authority in a static map; clearing it makes the
        // roots be built again from the external storage Host.phone set up, not from an earlier
        // test's directories.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // A new phone: no database is open yet.
        VideoDbHelper.database = null;
    }

    /** The feature menu, once the app's start has stored the backend's config. */
    static ListOptionActivity menu() {
        CoreFlow.home("package_unity_interstital", "0");
        return Robolectric.buildActivity(ListOptionActivity.class).setup().get();
    }

    /** A tap; the ad gate's 2 s loading dialog (ad type "1" at the click limit) is waited out. */
    static void tap(View v) {
        // performClick runs the listener at once; 2100 ms moves the clock 100 ms past the 2000 ms
        // dialog, so the screen the tap opens is already started when next() looks.
        v.performClick();
        Host.advance(2100);
    }

    /**
     * Returns the screen Host.startNext gives for the last start from 'from', failing with "no
     * screen opened" when the tap started nothing and on a class mismatch; the cast gives callers
     * the typed activity.
     */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Activity a = Host.startNext(from);
        assertNotNull("no screen opened", a);
        assertEquals(cls, a.getClass());
        return cls.cast(a);
    }

    /** Runs what is due (the stand-in's answers too), laying the screen out at its size, until cond holds. */
    static void await(Activity a, BooleanSupplier cond) {
        // Measuring and laying out the decor view at the display size on every poll lets
        // RecyclerViews create and bind rows, so counts and row lookups in cond see current data.
        Host.waitFor(() -> {
            View root = a.getWindow().getDecorView();
            int w = a.getResources().getDisplayMetrics().widthPixels, h = a.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            // A condition that throws, such as a missing holder or a row not yet bound, counts as
            // not met yet instead of failing the test; 10000 is the limit handed to Host.waitFor.
            try {
                return cond.getAsBoolean();
            } catch (RuntimeException | AssertionError notYet) {
                return false;
            }
        }, 10000);
    }

    static int count(RecyclerView rv) {
        // A list with no adapter yet counts as 0 rows, which lets await poll before the first
        // answer arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at pos, scrolled into view. */
    static View row(RecyclerView rv, int pos) {
        // scrollToPosition only requests the scroll; the fixed 1080 by 1600 measure and layout
        // carry it out and bind the holder, without which findViewHolderForAdapterPosition returns
        // null for an off-screen row.
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A list screen opened as a category tap opens it, after the app's start. */
    static <T extends Activity> T list(Class<T> cls, int categoryId) {
        // The start runs first because the lists build their requests from the stored config, as
        // serverErrorLeavesTheListEmpty shows by changing the "decrypted" key.
        CoreFlow.home();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("CategoryId", categoryId).putExtra("CategoryName", "Test");
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The DP detail of row i of category 12's DP list (newest first: Broken 599, Bunny 507, ...). */
    static LastDPActivity dpDetail(int i) {
        // Category 12 answers four DPs, so all four are awaited before row i is tapped.
        ListDPActivity list = list(ListDPActivity.class, 12);
        RecyclerView rv = list.findViewById(R.id.rcvListDp);
        await(list, () -> count(rv) == 4);
        tap(row(rv, i));
        return next(list, LastDPActivity.class);
    }

    static String clip() {
        // Reads the text of the primary clip's first item; with nothing copied, getPrimaryClip
        // returns null and this throws.
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The intent inside the share sheet the screen opened. */
    static Intent shared(Activity a) {
        // getNextStartedActivity removes the intent it returns from the recorded queue, so each
        // share can be read once.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static boolean saved(String table, String column, int id) {
        // hasRow gets the id as a string along with the table and column to match it in.
        return new VideoDbHelper(RuntimeEnvironment.getApplication()).hasRow(String.valueOf(id), table, column);
    }

    static int icon(Activity a, int id) {
        // getCreatedFromResId gives the drawable resource the image was set from, so icon swaps
        // such as filled favourite or download complete compare against R.drawable ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Taps YES on the confirm dialog. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 10 ms of clock runs what the YES button posted.
        Host.advance(10);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The list of the tab showing the given fragment class. */
    static RecyclerView tab(FragmentActivity a, Class<?> fragment) {
        // Only fragments that already have a view are matched; the list inside each tab has the id
        // data.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.data);
        throw new AssertionError("no tab " + fragment.getSimpleName());
    }

    @Test
    public void menuOpensTheStatusAndDpCategories() {
        ListOptionActivity menu = menu();
        tap(menu.findViewById(R.id.btn_status));
        MainDpListActivity home = next(menu, MainDpListActivity.class);
        // The category tab holds two rows and the status tab three; the asserts below show row 1
        // of the first is Cute with id 12 and row 0 of the second is Love with id 1.
        await(home, () -> count(tab(home, CategoryFragment.class)) == 2 && count(tab(home, VideoListFragment.class)) == 3);
        assertEquals("Cute", text(row(tab(home, CategoryFragment.class), 1), R.id.txtCategory));
        assertEquals("Love", text(row(tab(home, VideoListFragment.class), 0), R.id.txtCategory));
        tap(row(tab(home, CategoryFragment.class), 1));
        Intent dp = next(home, ListDPActivity.class).getIntent();
        assertEquals(12, dp.getIntExtra("CategoryId", 0));
        assertEquals("Cute", dp.getStringExtra("CategoryName"));
        tap(row(tab(home, VideoListFragment.class), 0));
        assertEquals(1, next(home, ActivityStatusList.class).getIntent().getIntExtra("CategoryId", 0));
        // The down button opens the downloads screen.
        tap(home.findViewById(R.id.down));
        next(home, DpCreationActivity.class);
    }

    @Test
    public void statusListPagesSortsAndActsOnRows() {
        ActivityStatusList list = list(ActivityStatusList.class, 1);
        RecyclerView rv = list.findViewById(R.id.rcvListStatus);
        // Page 1 holds 15 rows; scrolled to its last row, the list asks for page 2, the last one.
        await(list, () -> count(rv) == 15);
        // Binding row 14, the last of page 1, triggers the page 2 request, which adds 2 rows: 15
        // becomes 17.
        row(rv, 14);
        await(list, () -> count(rv) == 17);
        // Binding the last row again, with no page after 2, gives the toast instead of another
        // request.
        row(rv, 16);
        assertEquals("No More Status !!", toast());
        // The Latest sort reloads from page 1, so the count returns to 15 and row 0 becomes the
        // newest, id 117.
        tap(list.findViewById(R.id.btnLatest));
        await(list, () -> count(rv) == 15);
        View first = row(rv, 0);
        assertEquals("You are my sunshine #17", text(first, R.id.txt_data));
        first.findViewById(R.id.btnCopy).performClick();
        assertEquals("You are my sunshine #17", clip());
        first.findViewById(R.id.btnShare).performClick();
        // The shared text is the status, a blank line, then the store link built from the app's
        // package name.
        assertEquals("You are my sunshine #17\n\nhttps://play.google.com/store/apps/details?id=dalmenia.vconnect.freeplay", shared(list).getStringExtra(Intent.EXTRA_TEXT));
        first.findViewById(R.id.btnLike).performClick();
        // Like writes Favorite_Status and Save writes Favorite_Status_Download, both keyed by
        // status_id, 117 here.
        first.findViewById(R.id.btnSave).performClick();
        assertTrue(saved("Favorite_Status", "status_id", 117) && saved("Favorite_Status_Download", "status_id", 117));
        // onRefresh empties the adapter at once, hence 0 before the reload is awaited.
        list.onRefresh();
        assertEquals(0, count(rv));
        await(list, () -> count(rv) == 15);
        tap(row(rv, 0));
        Statusitem opened = (Statusitem) next(list, ActivityStatusDetail.class).getIntent().getSerializableExtra("StatusListData");
        assertEquals(117, (int) opened.getId());
    }

    @Test
    public void statusDetailSharesCopiesAndShowsRelated() {
        ActivityStatusList list = list(ActivityStatusList.class, 2);
        RecyclerView rv = list.findViewById(R.id.rcvListStatus);
        await(list, () -> count(rv) == 3);
        tap(list.findViewById(R.id.btnLatest));
        // The count is 3 before and after the sort, so the first id, 120, is what shows the sorted
        // page has arrived.
        await(list, () -> count(rv) == 3 && list.statusItems.get(0).getId() == 120);
        tap(row(rv, 0));
        ActivityStatusDetail detail = next(list, ActivityStatusDetail.class);
        RecyclerView related = detail.findViewById(R.id.related_data);
        // The detail loads two related statuses from the same category.
        await(detail, () -> count(related) == 2);
        assertEquals("Professional overthinker #3", ((TextView) detail.findViewById(R.id.txt_data_detail)).getText().toString());
        assertEquals("440 Views", ((TextView) detail.findViewById(R.id.txtDownloadCount)).getText().toString());
        detail.findViewById(R.id.status_detail_iv_copy).performClick();
        assertEquals("Professional overthinker #3", clip());
        // Without the messaging app's package installed the button only toasts; once
        // installPackage registers it, the same tap starts a text intent aimed at that package.
        detail.findViewById(R.id.status_detail_iv_whatsapp).performClick();
        assertEquals("Install WhatsApp first", toast());
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(detail.getPackageManager()).installPackage(whatsapp);
        detail.findViewById(R.id.status_detail_iv_whatsapp).performClick();
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("Professional overthinker #3\n\n"));
        detail.findViewById(R.id.status_detail_iv_fav).performClick();
        assertEquals(R.drawable.ic_fav_fill, icon(detail, R.id.status_detail_iv_fav));
        assertTrue(saved("Favorite_Status", "status_id", 120));
        View other = row(related, 0);
        other.findViewById(R.id.btnCopy).performClick();
        assertEquals(text(other, R.id.txt_data), clip());
        // Save toggles: the second tap removes the row the first one added for id 118.
        other.findViewById(R.id.btnSave).performClick();
        assertTrue(saved("Favorite_Status_Download", "status_id", 118));
        other.findViewById(R.id.btnSave).performClick();
        assertFalse(saved("Favorite_Status_Download", "status_id", 118));
        // Tapping a related row reloads the detail in place, so the wait checks statusId as well
        // as the related count, which stays 2.
        other.performClick();
        await(detail, () -> count(related) == 2 && detail.statusId == 118);
        assertEquals("I run on coffee #1", ((TextView) detail.findViewById(R.id.txt_data_detail)).getText().toString());
    }

    @Test
    public void dpListAndDetailDownloadShareAndRelated() throws Exception {
        ListDPActivity list = list(ListDPActivity.class, 12);
        RecyclerView rv = list.findViewById(R.id.rcvListDp);
        await(list, () -> count(rv) == 4);
        tap(list.findViewById(R.id.btnPopular));
        // Popular puts id 507 first; waiting on the id as well as the unchanged count of 4 keeps
        // the pre-sort list from being read.
        await(list, () -> count(rv) == 4 && list.dpItems.get(0).getId() == 507);
        tap(row(rv, 0));
        LastDPActivity detail = next(list, LastDPActivity.class);
        RecyclerView related = detail.findViewById(R.id.related_data);
        await(detail, () -> count(related) == 3);
        assertEquals("Bunny", ((TextView) detail.findViewById(R.id.dp_detail_tv_name)).getText().toString());
        assertEquals("487 Views", ((TextView) detail.findViewById(R.id.dp_detail_tv_viewcount)).getText().toString());
        detail.findViewById(R.id.dp_detail_iv_download).performClick();
        // The progress layout shows at once on the tap, before the download answer is processed.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutProgress).getVisibility());
        // createDpFile gives the path the download writes to: Downloads/Way2Status/ plus the name
        // and the id padded to six digits, Bunny000507.png for Bunny 507.
        File file = ShareUtils.createDpFile(detail.dpItem);
        await(detail, () -> detail.findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Way2Status/Bunny000507.png"), file);
        // The file size on disk has to match the size the model recorded for the DP.
        assertEquals(Files.size(file.toPath()), (long) detail.dpItem.getFileSize());
        assertEquals(R.drawable.ic_download_complete, icon(detail, R.id.dp_detail_iv_download));
        assertTrue(saved("Favorite_DP_Download", "dp_id", 507));
        // The notification id is the DP id, 507 here.
        Notification done = shadowOf((NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(507);
        assertEquals("Download complete", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Host.advance(600);
        detail.findViewById(R.id.dp_detail_iv_share).performClick();
        // The shared stream is a content URI under the app's FileProvider authority, where
        // external_files maps to external storage, so Download/Way2Status/Bunny000507.png follows
        // it.
        assertEquals(Uri.parse("content://dalmenia.vconnect.freeplay.provider/external_files/Download/Way2Status/Bunny000507.png"), shared(detail).getParcelableExtra(Intent.EXTRA_STREAM));
        detail.findViewById(R.id.dp_detail_iv_fav).performClick();
        assertTrue(saved("Favorite_DP", "dp_id", 507));
        row(related, 0).performClick();
        // Related row 0 is Kitten, id 505.
        await(detail, () -> count(related) == 3 && detail.dpId == 505);
        assertEquals("Kitten", ((TextView) detail.findViewById(R.id.dp_detail_tv_name)).getText().toString());
    }

    /** On a DP not yet downloaded, one tap on Share (WhatsApp) downloads it, then shares it. */
    @Test
    public void shareOnADpNotDownloadedSharesAfterTheDownload() {
        // Row 1 of the newest-first list is Bunny, id 507.
        LastDPActivity detail = dpDetail(1);
        RecyclerView related = detail.findViewById(R.id.related_data);
        await(detail, () -> count(related) == 3);
        tap(detail.findViewById(R.id.dp_detail_iv_share));
        // The share intent starts only once the download has finished, so the poll uses
        // peekNextStartedActivity, which leaves the intent queued, and shared() consumes it
        // afterwards.
        await(detail, () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertTrue(ShareUtils.createDpFile(detail.dpItem).exists());
        assertEquals(Uri.parse("content://dalmenia.vconnect.freeplay.provider/external_files/Download/Way2Status/Bunny000507.png"), shared(detail).getParcelableExtra(Intent.EXTRA_STREAM));
        row(related, 0).performClick();
        await(detail, () -> count(related) == 3 && detail.dpId == 505);
        // As on a phone, an intent for an absent app finds no activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Kitten has not been downloaded yet; the tap downloads it first, and only the intent then
        // fails, so the toast appears while the file stays on disk.
        detail.findViewById(R.id.dp_detail_iv_whatsapp).performClick();
        await(detail, () -> "Install WhatsApp first".equals(toast()));
        assertTrue(ShareUtils.createDpFile(detail.dpItem).exists());
    }

    /** The DP and status tabs list the download tables; open, share, delete with confirm. */
    @Test
    public void myDownloadsOpensSharesAndDeletes() throws Exception {
        ListOptionActivity menu = menu();
        // The status row goes through saveFavoriteStatusDownload, while the DP row is inserted
        // straight through the static database handle that setUp set to null; the insert relies on
        // the helper having opened it again by this point.
        VideoDbHelper db = new VideoDbHelper(app);
        Statusitem status = new Statusitem();
        status.setId(103);
        status.setText("Every love story is beautiful #3");
        status.setDownloadCounter(11);
        db.saveFavoriteStatusDownload(status);
        DpItem dp = new DpItem();
        dp.setId(502);
        dp.setName("Ocean");
        dp.setImage("https://media.backend.example/dp/ocean_000502.png");
        dp.setDownloadCounter(282);
        android.content.ContentValues row = new android.content.ContentValues();
        row.put("dp_id", 502);
        row.put("name", "Ocean");
        row.put("thumb", dp.getImage());
        row.put("image", dp.getImage());
        row.put("download_counter", 282);
        VideoDbHelper.database.insert("Favorite_DP_Download", null, row);
        // A three-byte file at the DP's download path gives the delete below a file to remove.
        File file = ShareUtils.createDpFile(dp);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        tap(menu.findViewById(R.id.btn_down));
        DpCreationActivity downloads = next(menu, DpCreationActivity.class);
        await(downloads, () -> count(tab(downloads, DpFavoritesFragment.class)) == 1 && count(tab(downloads, StatusListFragment.class)) == 1);
        View statusRow = row(tab(downloads, StatusListFragment.class), 0);
        assertEquals("Every love story is beautiful #3", text(statusRow, R.id.txtStatusData));
        // The saved status is shared as its text alone, without the store link the list screen
        // adds.
        statusRow.findViewById(R.id.imgShareWhatsappListItem).performClick();
        assertEquals("Every love story is beautiful #3", shared(downloads).getStringExtra(Intent.EXTRA_TEXT));
        tap(statusRow.findViewById(R.id.layoutItemClicked));
        // The status detail receives the status id in the CategoryId extra, 103 here.
        assertEquals(103, next(downloads, ActivityStatusDetail.class).getIntent().getIntExtra("CategoryId", 0));
        tap(row(tab(downloads, DpFavoritesFragment.class), 0).findViewById(R.id.layoutItemClicked));
        assertEquals("Ocean", ((DpItem) next(downloads, LastDPActivity.class).getIntent().getSerializableExtra("DpListData")).getName());
        // Delete asks first; YES removes both the file and the table row and leaves the DP tab
        // empty.
        row(tab(downloads, DpFavoritesFragment.class), 0).findViewById(R.id.imgDeleteVideo).performClick();
        confirm();
        assertFalse(file.exists() || saved("Favorite_DP_Download", "dp_id", 502));
        assertEquals(0, count(tab(downloads, DpFavoritesFragment.class)));
        row(tab(downloads, StatusListFragment.class), 0).findViewById(R.id.imgDeleteVideo).performClick();
        confirm();
        assertFalse(saved("Favorite_Status_Download", "status_id", 103));
        // txtMessage sits in the tab list's parent layout, beside the list rather than inside it.
        assertEquals("You have no favorite", ((TextView) ((View) tab(downloads, StatusListFragment.class).getParent()).findViewById(R.id.txtMessage)).getText().toString());
    }

    /** An unknown category gives an empty list, and both lists say so. */
    @Test
    public void emptyListsSayNothingFound() {
        // Category 99 has no rows on the server.
        ActivityStatusList statuses = list(ActivityStatusList.class, 99);
        await(statuses, () -> statuses.findViewById(R.id.txtMessage).getVisibility() == View.VISIBLE);
        assertEquals("No Status Found !!", ((TextView) statuses.findViewById(R.id.txtMessage)).getText().toString());
        // Built without CategoryName, which list() always adds.
        ListDPActivity dps = Robolectric.buildActivity(ListDPActivity.class, new Intent(app, ListDPActivity.class).putExtra("CategoryId", 99)).setup().get();
        await(dps, () -> dps.findViewById(R.id.txtMessage).getVisibility() == View.VISIBLE);
        assertEquals("No Dp Found !!", ((TextView) dps.findViewById(R.id.txtMessage)).getText().toString());
    }

    /** A server error (no API at the stored base URL) leaves the list empty; a pull-to-refresh asks again. */
    @Test
    public void serverErrorLeavesTheListEmpty() {
        CoreFlow.home();
        // Points the stored base URL at a path with no API, so the list request fails.
        CoreFlow.set("decrypted", "https://www.backend.example/projects/no_api/");
        ActivityStatusList list = Robolectric.buildActivity(ActivityStatusList.class, new Intent(app, ActivityStatusList.class).putExtra("CategoryId", 1)).setup().get();
        // A failure changes no view, so there is nothing to poll for; the wait lets 2000 ms of
        // real time pass for the error answer, with 5000 ms as the limit.
        long answered = System.currentTimeMillis() + 2000;
        Host.waitFor(() -> System.currentTimeMillis() > answered, 5000);
        assertEquals(0, count(list.findViewById(R.id.rcvListStatus)));
        // A failed request leaves txtMessage hidden, unlike the empty answer in
        // emptyListsSayNothingFound.
        assertEquals(View.GONE, list.findViewById(R.id.txtMessage).getVisibility());
        // With the working base URL restored, the refresh loads page 1 again, 15 rows.
        CoreFlow.set("decrypted", "https://www.backend.example/projects/ad_king/api/");
        list.onRefresh();
        await(list, () -> count(list.findViewById(R.id.rcvListStatus)) == 15);
    }

    /** A DP whose image the server lacks: the download fails, nothing is saved or recorded. */
    @Test
    public void failedDownloadLeavesNoFile() {
        LastDPActivity detail = dpDetail(0);
        // Row 0 of the newest-first list is Broken, id 599, whose image the server lacks.
        assertEquals("Broken", detail.dpItem.getName());
        detail.findViewById(R.id.dp_detail_iv_download).performClick();
        await(detail, () -> detail.findViewById(R.id.layoutProgress).getVisibility() == View.GONE);
        assertFalse(ShareUtils.createDpFile(detail.dpItem).exists() || saved("Favorite_DP_Download", "dp_id", 599));
        // The icon stays the plain download one, and notification 599 reports the failure.
        assertEquals(R.drawable.ic_download, icon(detail, R.id.dp_detail_iv_download));
        Notification failed = shadowOf((NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(599);
        assertEquals("Failed Download", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /** A sort tap empties the list; a scroll before the new page arrives binds no removed row. */
    @Test
    public void sortTapThenScrollBeforeTheAnswer() {
        ActivityStatusList list = list(ActivityStatusList.class, 1);
        RecyclerView rv = list.findViewById(R.id.rcvListStatus);
        await(list, () -> count(rv) == 15);
        row(rv, 0);
        // Popular empties the list at once; the 3000 px scroll comes before the new page, then the
        // list has to fill to 15 again.
        list.findViewById(R.id.btnPopular).performClick();
        rv.scrollBy(0, 3000);
        await(list, () -> count(rv) == 15);
    }

    /** An answer without data on page 1 says nothing was found. */
    @Test
    public void answerWithoutDataSaysNothingFound() {
        ActivityStatusList list = list(ActivityStatusList.class, 1);
        await(list, () -> count(list.findViewById(R.id.rcvListStatus)) == 15);
        list.onRefresh();
        // The callback is called by hand with a success carrying an empty model, as if page 1 came
        // back with no data; the assert shows it reaches this screen.
        new StatusListCallback(StatusListHolder.instance).onResponse(null, retrofit2.Response.success(new StatusListlModel()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.txtMessage).getVisibility());
    }

    static long timers() {
        // java.util.Timer names its thread "Timer-" plus a number, so live threads with that
        // prefix count the running timers.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** Each category answer, a pull-to-refresh's too, keeps one ad-refresh timer; leaving the screen ends it. */
    @Test
    public void categoryRefreshKeepsOneTimer() {
        CoreFlow.home();
        ActivityController<MainDpListActivity> screen = Robolectric.buildActivity(MainDpListActivity.class).setup();
        MainDpListActivity home = screen.get();
        await(home, () -> count(tab(home, VideoListFragment.class)) == 3);
        VideoListFragment f = (VideoListFragment) home.getSupportFragmentManager().getFragments().stream().filter(VideoListFragment.class::isInstance).findFirst().get();
        // before counts this screen's one timer; the refresh replaces the adapter and its timer,
        // so the count returns to before, and destroying the screen drops it by one.
        long before = timers();
        Object adapter = f.categoryAdapter;
        f.onRefresh();
        await(home, () -> f.categoryAdapter != adapter);
        Host.waitFor(() -> timers() == before, 3000);
        screen.pause().stop().destroy();
        Host.waitFor(() -> timers() == before - 1, 3000);
    }
}
