/*
 * Checks the settings screen, the feedback form and the business card path, from the template list
 * to the saved card, under Robolectric with a Bmob store initialised for each test. Helpers start
 * activities, follow the next started intent after asserting its class, type into text fields, and
 * read rows back through BmobQuery after running the main looper. The card tests build a CardInfo
 * with a layout position and open CardOneActivity with it.
 */
package com.seldano.cardmade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.activity.*;
import com.seldano.cardmade.bean.Advice;
import com.seldano.cardmade.bean.CardInfo;
import com.seldano.cardmade.bean.TemplateInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Settings, feedback and the business card path. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndCardsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void init() {
        Bmob.initialize(app, "test");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> c, Intent i) {
        // Unlike the idle-after-start helpers in the other test classes, this one does not run the
        // looper; callers that need posted work to run call idle() or click().
        return Robolectric.buildActivity(c, i).setup().get();
    }

    private <T extends Activity> T follow(Class<T> c) {
        Intent i = shadowOf(app).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return start(c, i);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<Advice> advices() {
        // rows stays empty if the query callback has not run by the end of idle().
        final List<Advice> rows = new ArrayList<>();
        new BmobQuery<Advice>().findObjects(new FindListener<Advice>() {
            @Override
            public void done(List<Advice> list, BmobException e) {
                rows.addAll(list);
            }
        });
        idle();
        return rows;
    }

    private CardOneActivity card(int position) {
        CardInfo info = new CardInfo();
        info.setName("Li");
        info.setPhone("123");
        info.setPostion(position);
        return start(CardOneActivity.class, new Intent(app, CardOneActivity.class).putExtra("info", info));
    }

    @Test
    public void settingsLinksOpenTheirScreensAndTheAdShows() {
        new SharedPreferencesUtil(app).put("ads", true);
        PersonActivity p = start(PersonActivity.class, null);
        // With the ads flag stored, the settings container gets exactly one ad view.
        assertEquals(1, ((ViewGroup) p.findViewById(R.id.container)).getChildCount());
        click(p, R.id.my_advice);
        follow(AdviceActivity.class);
        click(p, R.id.my_guide);
        follow(HtmlDetailActivity.class);
        click(p, R.id.my_sajiao);
        follow(MyCollectionActivity.class);
    }

    @Test
    public void offlineTheAdScreensStopAskingForAds() {
        // Offline, after ten seconds of looper time no task is left scheduled, so none of the
        // three screens keeps queuing ad requests.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        start(PersonActivity.class, null);
        start(RecommendActivity.class, null);
        start(DiyActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void withoutAStoreTheRatingLinkShowsAToast() {
        PersonActivity p = start(PersonActivity.class, null);
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // the rating link falls back to its toast.
        shadowOf(app).checkActivities(true);
        click(p, R.id.my_mengzhao);
        assertEquals("软件可能还没在相应应用商店上线，上线后再分享吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adviceIsSavedAndTheScreenFinishes() {
        AdviceActivity a = start(AdviceActivity.class, null);
        // The text is padded with spaces, and the saved row holds it trimmed.
        type(a, R.id.advice_et, " good app ");
        click(a, R.id.advice_submit);
        assertTrue(a.isFinishing());
        List<Advice> rows = advices();
        assertEquals(1, rows.size());
        assertEquals("good app", rows.get(0).getContent());
    }

    @Test
    public void emptyAdviceGetsAToastAndSavesNothing() {
        AdviceActivity a = start(AdviceActivity.class, null);
        // Whitespace only counts as empty, so a toast is shown, the screen stays open and nothing
        // is saved.
        type(a, R.id.advice_et, "  ");
        click(a, R.id.advice_submit);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(advices().isEmpty());
    }

    @Test
    public void templateListOpensTheDetailWhoseStartAddsTenAndPassesThePosition() {
        // The property is set only around this initialize call and cleared right after, so it does
        // not remain set for later code in the same JVM; the asserts below expect the seven
        // templates it names.
        System.setProperty("bmob.sample", "stubs/bmob-sample.json");
        Bmob.initialize(app, "test");
        System.clearProperty("bmob.sample");
        RecyclerView rv = start(TemplateActivity.class, null).findViewById(R.id.recycler_view);
        idle();
        // Measures the list at exactly 1080x300 (1 << 30 is MeasureSpec.EXACTLY) and lays it out,
        // so its rows exist as children.
        rv.measure(1080 | 1 << 30, 300 | 1 << 30);
        rv.layout(0, 0, 1080, 300);
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals("简约商务", ((TextView) rv.getChildAt(0).findViewById(R.id.template_title)).getText());
        // The second row is tpl00003 with layout position 2 and 60 uses, passed as the string
        // "60".
        rv.getChildAt(1).performClick();
        TemplateDetailActivity d = follow(TemplateDetailActivity.class);
        Intent i = d.getIntent();
        assertEquals("tpl00003", i.getStringExtra("id"));
        assertEquals("清新蓝", i.getStringExtra("title"));
        assertEquals("60", i.getStringExtra("userNumber"));
        assertNotNull(i.getStringExtra("imageOneUrl"));
        assertNotNull(i.getStringExtra("imageTwoUrl"));
        assertEquals(2, i.getIntExtra("position", 0));
        click(d, R.id.start_made);
        final List<TemplateInfo> got = new ArrayList<>();
        new BmobQuery<TemplateInfo>().getObject("tpl00003", new QueryListener<TemplateInfo>() {
            @Override
            public void done(TemplateInfo info, BmobException e) {
                got.add(info);
            }
        });
        idle();
        // start_made added ten uses (60 to 70) and then opened the info form with the same
        // position.
        assertEquals(70, got.get(0).getUserNumber());
        assertEquals(2, follow(EditCardInfoActivity.class).getIntent().getIntExtra("position", 0));
    }

    @Test
    public void theFormOpensTheCardWithItsInfoAndAnEmptyNameIsRefused() {
        EditCardInfoActivity e = start(EditCardInfoActivity.class, new Intent(app, EditCardInfoActivity.class).putExtra("position", 5));
        // With the name empty the click is refused with a toast and no activity starts; once a
        // name and phone are typed, the card opens with position 5.
        click(e, R.id.make_card);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        type(e, R.id.name_et, "Li");
        type(e, R.id.phone_et, "123");
        click(e, R.id.make_card);
        CardOneActivity c = follow(CardOneActivity.class);
        CardInfo info = c.getIntent().getParcelableExtra("info");
        assertEquals(5, info.getPostion());
        assertEquals("Li", text(c, R.id.name));
    }

    @Test
    public void contactPrefixesOnlyForLayoutsTwoToSix() {
        // card(2) shows the phone number with its label prefix, while card(7) shows the bare
        // number.
        assertEquals("电话：123", text(card(2), R.id.phone));
        assertEquals("123", text(card(7), R.id.phone));
    }

    @Test
    public void saveWritesThreeImagesAndConfirms() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        // Running AsyncTask work inline on the calling thread means the save finishes within the
        // click, so the three files can be counted straight after it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CardOneActivity c = card(1);
        click(c, R.id.save_to_photo);
        assertEquals(3, app.getExternalFilesDir("Pictures").list().length);
        SweetAlertDialog d = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.SUCCESS_TYPE, d.getAlerType());
        assertTrue(d.isShowing());
    }

    @Test
    public void withoutPermissionSaveAsksAndADenialShowsAToast() {
        // With storage denied, saving asks for permission with request code 1 and shows no dialog;
        // an empty result and then an explicit denial of both (-1 is PERMISSION_DENIED) end with
        // the toast.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        CardOneActivity c = card(1);
        click(c, R.id.save_to_photo);
        assertEquals(1, shadowOf(c).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        c.onRequestPermissionsResult(1, new String[0], new int[0]);
        c.onRequestPermissionsResult(1, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, new int[]{-1, -1});
        assertEquals("您拒绝了储存权限,该功能将受限制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOpensAChooserWithTheCardImage() {
        CardOneActivity c = card(3);
        // Sharing starts a chooser that wraps a send intent whose EXTRA_STREAM is a file URI of a
        // non-empty image.
        click(c, R.id.right_btn);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }
}
