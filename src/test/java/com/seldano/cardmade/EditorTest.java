/*
 * Drives the card editor screens under Robolectric against a Bmob store initialised in the test,
 * with 22 label rows seeded before each test: a0..a19 in category a, and b20 and b21 in category
 * b. Helpers start an activity, advance the paused main looper and hand one activity's result back
 * to the activity that asked for it. That lets a test walk a whole picker round trip, in which the
 * editor opens the wish or label picker, the picker finishes with a result, and the editor shows
 * it and saves. Other tests cover label paging and search, the DIY start dialog with its colour
 * grid and gallery pick, the permission denial and the ad slot.
 */
package com.seldano.cardmade;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldano.cardmade.Util.Constants;
import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.activity.DiyActivity;
import com.seldano.cardmade.activity.DiyEditImageActivity;
import com.seldano.cardmade.activity.EditImageActivity;
import com.seldano.cardmade.activity.LabelActivity;
import com.seldano.cardmade.activity.MessageActivity;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.bean.LabelInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The card editor, wish phrases, labels and DIY backgrounds. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * An android.resource URI of an image bundled with the app, used wherever a test needs an
     * image URL, so the image resolves from the app's own resources.
     */
    private static final String IMG = "android.resource://com.seldano.cardmade/mipmap/start_make";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void rows() throws Exception {
        // Bmob has to be initialised before any of the saves or queries below.
        Bmob.initialize(app, "test");
        // LabelInfo has no setters for these fields, so they are written by reflection; n[k] names
        // the field that gets v[k].
        String[] n = {"title", "category", "labelUrl"};
        for (int i = 0; i < 22; i++) {
            LabelInfo l = new LabelInfo();
            // For example, i = 3 gives title a3 and category a, and i = 21 gives title b21 and
            // category b; every row points at IMG.
            Object[] v = {i < 20 ? "a" + i : "b" + i, i < 20 ? "a" : "b", new BmobFile(IMG)};
            for (int k = 0; k < 3; k++) {
                Field f = LabelInfo.class.getDeclaredField(n[k]);
                f.setAccessible(true);
                f.set(l, v[k]);
            }
            // The save outcome is ignored; the idle(0) after the loop runs whatever the saves
            // posted to the main looper.
            l.save(new SaveListener<String>() {
                public void done(String id, BmobException e) {
                }
            });
        }
        idle(0);
    }

    private static void idle(long ms) {
        // Advances the paused looper's clock by ms and runs every task due by then; with 0 it runs
        // only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    private <T extends Activity> T start(Class<T> c, Intent i) {
        // setup() creates, starts, resumes and shows the activity; the idle(100) that follows lets
        // work posted in the first 100 ms run before the test looks at it.
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle(100);
        return a;
    }

    private Intent next() {
        // Removes and returns the oldest intent the app started that has not yet been taken, or
        // null if there is none.
        return shadowOf(app).getNextStartedActivity();
    }

    private static void loaded(ImageView v) throws InterruptedException {
        // Polls up to 200 times, sleeping 20 ms of real time and advancing 10 ms of looper time
        // each time (about 4 s in all), because the image may load on another thread and only post
        // its result back.
        for (int i = 0; i < 200 && v.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle(10);
        }
        assertNotNull(v.getDrawable());
    }

    /** A real touch, so disabled rows stay unclickable. */
    private static void tap(ListView lv, int pos) {
        // getChildAt counts visible children, so pos is relative to the first visible row, which
        // here is the top of the list.
        View c = lv.getChildAt(pos);
        float y = c.getTop() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The UP event is stamped 50 ms after DOWN, well short of a long press, so the list
        // handles it as a tap; idle(1000) then lets the click handler run.
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
        idle(1000);
    }

    private static void answer(Activity caller, Intent req, Activity callee) {
        // Calls the caller's onActivityResult with the callee's stored result code and intent, as
        // if the callee had finished for request req.
        shadowOf(caller).receiveResult(req, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    private static SweetAlertDialog dialog() {
        // Casts without checking, so callers rely on the newest dialog being a SweetAlertDialog.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(int id) {
        dialog().findViewById(id).performClick();
        idle(0);
    }

    private DiyActivity diyStart(int button) {
        DiyActivity d = start(DiyActivity.class, null);
        d.findViewById(R.id.start_bt).performClick();
        // In the tests below, the dialog's confirm button leads to the gallery pick and its cancel
        // button to the colour grid.
        press(button);
        return d;
    }

    private static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private static void scroll(Activity a) {
        ((RecyclerView) a.findViewById(R.id.recycler_view)).scrollBy(0, 3000);
        idle(100);
    }

    private static void search(Activity a, String s) {
        ((TextView) a.findViewById(R.id.search_et)).setText(s);
        a.findViewById(R.id.search_bt).performClick();
        idle(100);
    }

    @Test
    public void editorShowsImagePickedWishAndLabelThenSaves() throws Exception {
        EditImageActivity ed = start(EditImageActivity.class,
                new Intent(app, EditImageActivity.class).putExtra("makeUrl", IMG).putExtra("category", "a"));
        loaded((ImageView) ed.findViewById(R.id.card_bg));
        ed.findViewById(R.id.pick_wish).performClick();
        Intent req = next();
        MessageActivity m = start(MessageActivity.class, req);
        // Row 1 is the first phrase under the header at row 0; the picker answers with result code
        // 3, and the editor then shows Constants.aiQingItems[0].
        tap((ListView) m.findViewById(R.id.list_view), 1);
        assertEquals(3, shadowOf(m).getResultCode());
        answer(ed, req, m);
        assertEquals(Constants.aiQingItems[0], ((TextView) ed.findViewById(R.id.card_text)).getText().toString());

        ed.findViewById(R.id.pick_label).performClick();
        req = next();
        // The editor passes its own category to the label picker, so the picker lists category a.
        assertEquals("a", req.getStringExtra("category"));
        LabelActivity la = start(LabelActivity.class, req);
        ((RecyclerView) la.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertTrue(la.isFinishing());
        assertEquals(IMG, shadowOf(la).getResultIntent().getStringExtra("labelUrl"));
        answer(ed, req, la);
        loaded((ImageView) ed.findViewById(R.id.card_label));

        ed.findViewById(R.id.save_card).performClick();
        // Saving writes exactly one non-empty file into the app's external Pictures directory and
        // shows a success dialog.
        File[] saved = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, dialog().getAlerType());
    }

    @Test
    public void aSectionHeaderIsNotPicked() {
        MessageActivity m = start(MessageActivity.class, null);
        // Row 0 is a section header, so tapping it neither finishes the screen nor sets a result.
        tap((ListView) m.findViewById(R.id.list_view), 0);
        assertFalse(m.isFinishing());
        assertNull(shadowOf(m).getResultIntent());
    }

    @Test
    public void labelsPageByCategoryAndSearchReplacesTheList() {
        LabelActivity la = start(LabelActivity.class, new Intent().putExtra("category", "a"));
        // The first page shows 15 of the 20 category-a rows; scrolling loads the remaining 5.
        assertEquals(15, count(la));
        scroll(la);
        assertEquals(20, count(la));
        search(la, "");
        // An empty query is refused with a toast; the query b matches only b20 and b21, and those
        // two replace the list rather than being appended to it.
        assertEquals("请输入搜索标题", ShadowToast.getTextOfLatestToast());
        search(la, "b");
        assertEquals(2, count(la));
    }

    @Test
    public void afterASearchHitScrollingAppendsNoCategoryPage() {
        LabelActivity la = start(LabelActivity.class, new Intent().putExtra("category", "a"));
        search(la, "a");
        // A search for a matches all 20 a-rows but shows 10; once a search has run, scrolling must
        // not append the next category page, so the count stays at 10.
        assertEquals(10, count(la));
        scroll(la);
        assertEquals(10, count(la));
    }

    @Test
    public void aColourOpensTheEditorInThatColour() {
        DiyActivity d = diyStart(cn.pedant.SweetAlert.R.id.cancel_button);
        // Cancel leads to the colour grid, and idle(500) gives it time to show; tapping item 4
        // opens the editor with background colorsBG[4].
        idle(500);
        AdapterView<?> grid = d.findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list);
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        Intent i = next();
        assertEquals(DiyEditImageActivity.class.getName(), i.getComponent().getClassName());
        View bg = start(DiyEditImageActivity.class, i).findViewById(R.id.card_bg);
        assertEquals(ColorGridAdapter.colorsBG[4], ((ColorDrawable) bg.getBackground()).getColor());
    }

    @Test
    public void aGalleryImageIsCroppedIntoTheEditor() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DiyActivity d = diyStart(cn.pedant.SweetAlert.R.id.confirm_button);
        // Confirm, with storage permissions granted above, asks for an image with
        // ACTION_GET_CONTENT.
        Intent pick = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 200x200 JPEG written to the cache directory is returned as the picked image; the
        // editor is then started with makeUrl set to the path of a non-empty file.
        File jpg = new File(app.getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(d).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        Intent i = next();
        assertEquals(DiyEditImageActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(new File(i.getStringExtra("makeUrl")).length() > 0);
    }

    @Test
    public void withoutPermissionTheDeniedDialogShows() {
        DiyActivity d = diyStart(cn.pedant.SweetAlert.R.id.confirm_button);
        // Empty permission arrays count as no grant: an error dialog appears, and its confirm
        // button leads to the toast.
        d.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlerType());
        press(cn.pedant.SweetAlert.R.id.confirm_button);
        assertEquals("请授予权限之后在使用", ShadowToast.getTextOfLatestToast());
    }

    private int ads() {
        // Starts a fresh DIY screen each time and counts the children of its ad container.
        return ((ViewGroup) start(DiyActivity.class, null).findViewById(R.id.adsall)).getChildCount();
    }

    @Test
    public void theNativeAdFillsAdsallOnlyWhenAdsIsStored() {
        // Without the stored ads flag the container stays empty; once the flag is stored, one ad
        // view is added.
        assertEquals(0, ads());
        new SharedPreferencesUtil(app).put("ads", true);
        assertEquals(1, ads());
    }
}
