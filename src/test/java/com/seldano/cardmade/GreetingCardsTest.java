/*
 * Exercises the greeting card screens against a Bmob store initialised for each test, with storage
 * permissions granted. The row helper fills a BmobObject with default values plus any overrides
 * through reflection and then saves it, and recommend seeds n such rows and opens the recommend
 * screen. Tests follow the intents the screens start, check their extras, and read rows back by id
 * to see what the screens wrote. The cases cover the recommend sections, the detail page's
 * collection toggle and use count, featured paging with a failed page, the collection list and the
 * guide page.
 */
package com.seldano.cardmade;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.activity.*;
import com.seldano.cardmade.bean.HaiBaoInfo;
import com.seldano.cardmade.bean.HekaInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static cn.pedant.SweetAlert.R.id.confirm_button;
import static cn.pedant.SweetAlert.R.id.neutral_button;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Recommend, card detail, featured list, guide and collection. */
@RunWith(RobolectricTestRunner.class)
public class GreetingCardsTest {
    private static final String U = "android.resource://com.seldano.cardmade/mipmap/start_make";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        Bmob.initialize(app, "test");
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    private Intent next(Class<?> c) {
        // Asserts that the next started intent targets class c before returning it; a null intent
        // fails with NullPointerException.
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails the test if the latest dialog has already been dismissed.
        assertTrue(d.isShowing());
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private <T extends BmobObject> T row(T o, Object... kv) throws Exception {
        // Every row gets these defaults: visible, 5 uses and four image files, where detaliUrl and
        // makeUrl carry #d and #m suffixes so a test can tell which file a screen passed on.
        Object[] d = {"visible", true, "userNumber", 5, "tempUrl", new BmobFile(U), "smallUrl", new BmobFile(U),
                "detaliUrl", new BmobFile(U + "#d"), "makeUrl", new BmobFile(U + "#m")};
        // Defaults are applied first and kv second, so a kv pair overrides the default of the same
        // name; passing null clears that field.
        for (Object[] a : new Object[][]{d, kv}) {
            for (int i = 0; i < a.length; i += 2) {
                // Each name is looked up from the runtime class upward and set on the first class
                // that declares it, so a HaiBaoInfo gets its inherited HekaInfo fields; a name no
                // class declares, such as smallUrl on a plain HekaInfo, is silently skipped.
                for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
                    try {
                        java.lang.reflect.Field f = c.getDeclaredField((String) a[i]);
                        f.setAccessible(true);
                        f.set(o, a[i + 1]);
                        break;
                    } catch (NoSuchFieldException ignored) {
                    }
                }
            }
        }
        o.save(new SaveListener<String>() {
            public void done(String s, BmobException e) {
            }
        });
        // Runs what the save posted, so the row can be read by the screens started after this.
        idle();
        return o;
    }

    private HaiBaoInfo get(String id) {
        // got[0] stays null if the callback has not run by the end of idle().
        final HaiBaoInfo[] got = new HaiBaoInfo[1];
        new BmobQuery<HaiBaoInfo>().getObject(id, new QueryListener<HaiBaoInfo>() {
            public void done(HaiBaoInfo o, BmobException e) {
                got[0] = o;
            }
        });
        idle();
        return got[0];
    }

    private static RecyclerView list(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // 1 << 30 is MeasureSpec.EXACTLY, so the list is measured at exactly 1080x300 and laid
        // out; without a layout pass the RecyclerView has no children to click.
        rv.measure(1080 | 1 << 30, 300 | 1 << 30);
        rv.layout(0, 0, 1080, 300);
        return rv;
    }

    private RecommendActivity recommend(int n, Object... flags) throws Exception {
        // Each row gets the shared flags plus the title t0, t1, ... in save order.
        for (int i = 0; i < n; i++) row(new HaiBaoInfo(), concat(flags, "title", "t" + i));
        return start(RecommendActivity.class, null);
    }

    private static Object[] concat(Object[] a, Object... b) {
        Object[] r = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    @Test
    public void recommendOpensTheTappedCardTheGuideAndTheExitDialog() throws Exception {
        RecommendActivity a = recommend(3, "isBanner", true, "isHot", true, "isJingxuan", true);
        // With 3 rows in every section, the hot slot's second child shows t2, the newest, and
        // hot_two_all opens t1, so the slots fill newest first.
        assertEquals("t2", ((TextView) ((ViewGroup) a.findViewById(R.id.hot_one_all)).getChildAt(1)).getText());
        click(a, R.id.hot_two_all);
        Intent i = next(HekaDetailActivity.class);
        assertEquals("t1", i.getStringExtra("title"));
        assertEquals(U + "#m", i.getStringExtra("makeUrl"));
        // The use count travels as a string extra, 5 becoming "5".
        assertEquals("5", i.getStringExtra("userNumber"));
        click(a, R.id.right_btn);
        next(HtmlDetailActivity.class);
        // After a permission result with empty arrays, Back raises the exit dialog, and its
        // neutral button finishes the activity.
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog().findViewById(neutral_button).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aShortSectionOffersRetryWhichLeavesLoadedSectionsOpen() throws Exception {
        // Only one featured row exists while banner and hot have 3 each, so the featured section
        // comes up short and a retry dialog is shown.
        row(new HaiBaoInfo(), "isJingxuan", true);
        RecommendActivity a = recommend(3, "isBanner", true, "isHot", true);
        Dialog d = dialog();
        // Three more featured rows, j0..j2, are saved before confirm; the retry fills featured
        // with j2 first, while the hot section still opens t2.
        for (int n = 0; n < 3; n++) row(new HaiBaoInfo(), "isJingxuan", true, "title", "j" + n);
        d.findViewById(confirm_button).performClick();
        idle();
        click(a, R.id.jingxuan_one_all);
        assertEquals("j2", next(HekaDetailActivity.class).getStringExtra("title"));
        click(a, R.id.hot_one_all);
        assertEquals("t2", next(HekaDetailActivity.class).getStringExtra("title"));
    }

    @Test
    public void detailTogglesCollectionAndStartAddsThreeAndOpensEditor() throws Exception {
        // The row starts with userNumber 7; start_made adds three, so the stored row reads 10, and
        // the hot and featured flags are still set afterwards.
        click(recommend(3, "isBanner", true, "isHot", true, "isJingxuan", true, "userNumber", 7), R.id.hot_one_all);
        HekaDetailActivity d = start(HekaDetailActivity.class, next(HekaDetailActivity.class));
        String id = d.getIntent().getStringExtra("id");
        // The shoucang preferences map a card id to its detaliUrl; the first tap adds the entry
        // and the second removes it.
        SharedPreferencesUtil sc = new SharedPreferencesUtil(app, "shoucang");
        click(d, R.id.right_btn);
        assertEquals(U + "#d", sc.getSharedPreference(id, ""));
        click(d, R.id.right_btn);
        assertFalse(sc.contain(id));
        click(d, R.id.start_made);
        assertEquals(U + "#m", next(EditImageActivity.class).getStringExtra("makeUrl"));
        HaiBaoInfo r = get(id);
        assertEquals(10, r.getUserNumber());
        assertTrue(r.isHot() && r.isJingxuan());
    }

    @Test
    public void featuredListShowsNewestPageOfTenAndTapOpensEditor() throws Exception {
        Object[] noImages = {"tempUrl", null, "detaliUrl", null, "makeUrl", null};
        // Rows come newest first, so the first page of ten is h11..h2; h10 sits at position 1 with
        // no images, and tapping it passes an empty makeUrl.
        for (int i = 0; i < 12; i++) row(new HekaInfo(), concat(i == 10 ? noImages : new Object[0], "title", "h" + i));
        RecyclerView rv = list(start(FoundActivity.class, null));
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.getChildAt(0).performClick();
        Intent i = next(EditImageActivity.class);
        assertEquals("h11", i.getStringExtra("title"));
        assertEquals(U + "#m", i.getStringExtra("makeUrl"));
        rv.getChildAt(1).performClick();
        assertEquals("", next(EditImageActivity.class).getStringExtra("makeUrl"));
        // Scrolling loads the last two rows, h1 and h0, for 12 in all.
        rv.scrollBy(0, 2000);
        idle();
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void featuredRetryAfterAFailedPageDoesNotShowRowsTwiceAndAnEmptyPageEndsTheList() throws Exception {
        // Ten rows fill exactly one page, so the next page is empty.
        for (int i = 0; i < 10; i++) row(new HekaInfo(), "title", "h" + i);
        RecyclerView rv = list(start(FoundActivity.class, null));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the next page load fails and a dialog appears; the network is
        // restored before confirm retries.
        shadowOf(cm).setActiveNetworkInfo(null);
        rv.scrollBy(0, 2000);
        idle();
        Dialog d = dialog();
        shadowOf(cm).setActiveNetworkInfo(online);
        d.findViewById(confirm_button).performClick();
        idle();
        // The retried page is empty, so the count stays at 10 with no row shown twice.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollBy(0, -2000);
        rv.scrollBy(0, 2000);
        idle();
        // Scrolling back to the end after an empty page raises no new dialog and loads nothing,
        // because the list has ended.
        assertSame(d, ShadowDialog.getLatestDialog());
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void collectionOpensTheCardFetchedById() throws Exception {
        HaiBaoInfo r = row(new HaiBaoInfo(), "title", "c", "userNumber", 9);
        // The collection entry is keyed by the row's objectId; tapping it opens the detail page
        // with from=collection, and the detail page fetches the card by id.
        new SharedPreferencesUtil(app, "shoucang").put(r.getObjectId(), U);
        list(start(MyCollectionActivity.class, null)).getChildAt(0).performClick();
        Intent i = next(HekaDetailActivity.class);
        assertEquals("collection", i.getStringExtra("from"));
        HekaDetailActivity d = start(HekaDetailActivity.class, i);
        assertEquals("c", text(d, R.id.title));
        // The use count is shown with a text suffix after the number 9.
        assertEquals("9人使用过", text(d, R.id.user_number));
    }

    @Test
    public void aCollectedCardGoneFromTheServerOffersRetryAndStartWaitsForIt() {
        HekaDetailActivity d = start(HekaDetailActivity.class,
                new Intent(app, HekaDetailActivity.class).putExtra("from", "collection").putExtra("id", "gone"));
        dialog().cancel();
        click(d, R.id.start_made);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyCollectionShowsToast() {
        start(MyCollectionActivity.class, null);
        // With no shoucang entries, opening the collection shows a toast instead of a list.
        assertEquals("还没有收藏哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideLoadsTheBundledPage() {
        ViewGroup g = start(HtmlDetailActivity.class, null).findViewById(R.id.about_webview);
        // The WebView is the first child of about_webview and loads a page bundled in the app's
        // assets.
        assertEquals("file:///android_asset/gonglue.html", shadowOf((WebView) g.getChildAt(0)).getLastLoadedUrl());
    }
}
