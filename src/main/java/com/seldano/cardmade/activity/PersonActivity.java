/*
 * Settings screen whose rows open the collection list, feedback and guide screens, or the app's
 * store page. On start it also loads one native express ad using an app id and ad slot id kept in
 * preferences. The loaded ad is shown in the container only when an "ads" preference key exists. A
 * missing ad or a failed render triggers a new load, and both paths share one retry counter. The
 * displayed ad view is released when the activity is destroyed.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class PersonActivity extends BaseActivity implements NativeExpressAD.NativeExpressADListener {
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.level)
    TextView level;

    @BindView(R.id.first)
    RelativeLayout first;
    @BindView(R.id.my_sajiao)
    RelativeLayout mySajiao;
    @BindView(R.id.my_guide)
    RelativeLayout my_guide;
    @BindView(R.id.my_mengzhao)
    RelativeLayout myMengzhao;
    @BindView(R.id.my_comment)
    RelativeLayout myComment;
    @BindView(R.id.my_advice)
    RelativeLayout myAdvice;
    @BindView(R.id.container)
    RelativeLayout container;

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public String getBarTitle() {
        return "设置";
    }

    @Override
    public boolean isback() {
        return false;
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public int getDrawableId() {
        return 0;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_person;
    }

    @Override
    public void initView() {
        // The ad request is the only setup this screen starts.
        refreshAd();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initNoLogin() {

    }

    /**
     * No case below handles my_version or first, so those clicks do nothing here.
     */
    @OnClick({R.id.my_sajiao, R.id.my_mengzhao, R.id.my_comment, R.id.my_advice, R.id.first, R.id.my_version, R.id.my_guide})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.my_sajiao:
                startActivity(new Intent(this, MyCollectionActivity.class));
                break;

            case R.id.my_mengzhao:
                try {
                    // A market: link with no app to handle it makes startActivity throw, and the
                    // catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=" + this.getPackageName()); //跳转到应用市场
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK lets the store app open in its own task.
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(it);

                } catch (Exception e) {
                    //没有应用市场
                    Toast.makeText(this, "软件可能还没在相应应用商店上线，上线后再分享吧", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.my_comment:
                try {
                    // Opens the same store page as my_mengzhao; only the fallback message differs,
                    // shown through topToast here.
                    Uri uri = Uri.parse("market://details?id=" + this.getPackageName()); //跳转到应用市场
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.startActivity(it);

                } catch (Exception e) {
                    //没有应用市场
                    topToast("提示", "软件可能还没在相应应用商店上线，上线后再好评吧");
                }
                break;
            case R.id.my_advice:
                Intent intent = new Intent(this, AdviceActivity.class);
                startActivity(intent);
                break;
             case R.id.my_guide:
                Intent guideIntent = new Intent(this, HtmlDetailActivity.class);
                 startActivity(guideIntent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the ad view in use needs release here, because ads that were never displayed are
        // destroyed in onADLoaded.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * Shared by onNoAD and onRenderFail and never reset. The check runs before the increment, so
     * counts 0, 1 and 2 pass and at most three extra loads happen per screen instance, whichever
     * failures cause them.
     */
    private int adRetries = 0;

    /**
     * Each call builds a new NativeExpressAD from the stored ids, which default to empty strings
     * when absent, and asks for a single full-width ad with automatic height.
     */
    private void refreshAd() {
        SharedPreferencesUtil spUtil = new SharedPreferencesUtil(this);
        String appid = (String) spUtil.getSharedPreference("appid", "");
        String yushengId = (String) spUtil.getSharedPreference("yushengid", "");
        nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), appid, yushengId, this);
        // Video ads play automatically only on WiFi and start muted.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Retries at most 3 times, so a server that keeps returning no ad does not make requests
        // loop.
        if (adRetries++ < 3) refreshAd();
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The ad is shown only when an "ads" preference key exists; otherwise the loaded ads are
        // destroyed without being displayed.
        if (new SharedPreferencesUtil(this).contain("ads")) {
            Log.i("Main", "onADLoaded: " + adList.size());
            // The earlier ad view is destroyed before a newly loaded one replaces it.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }

            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }

            // Old children are removed so the container holds only the new ad.
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            // Only the first ad is used, matching the single ad requested by loadAD(1).
            nativeExpressADView = adList.get(0);
            container.addView(nativeExpressADView);
            // The result of render arrives later in onRenderSuccess or onRenderFail.
            nativeExpressADView.render();
        } else {
            for (NativeExpressADView view : adList) view.destroy();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // A failed render triggers a fresh load, within the same retry limit as onNoAD.
        if (adRetries++ < 3) refreshAd();
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }
}
