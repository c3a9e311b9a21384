/*
 * Builds a recommendation screen from three cloud queries of HaiBaoInfo records: a banner, a row
 * of three hot items and a row of three selected items. Each section is filled once its query
 * returns at least three records. initView shows the loading dialog, checks storage permissions,
 * starts the three queries and then loads a native ad, in that order. The query callbacks fill the
 * three lists, and clicks later read those lists back by position to open the detail screen. The
 * back key opens an exit dialog instead of closing the screen. Ad load and render failures retry
 * through one shared counter.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.GlideImageLoaderUtil;
import com.seldano.cardmade.Util.GlideRoundTransform;
import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.bean.HaiBaoInfo;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity implements NativeExpressAD.NativeExpressADListener {

    /**
     * Query kinds passed to initData and toIntent. initData treats any value other than 1 and 2 as
     * the selected kind, while toIntent treats any value other than 2 and 3 as the banner kind.
     */
    private static final int BANNER_TYPE = 1;
    private static final int HOT_TYPE = 2;
    private static final int JINGXUAN_TYPE = 3;

    @BindView(R.id.hot_title)
    TextView hotTitle;
    @BindView(R.id.jingxuan_title)
    TextView jingxuanTitle;
    @BindView(R.id.banner)
    Banner bannerView;
    @BindView(R.id.hot_all)
    LinearLayout hotAll;
    /**
     * Each row is read by child position: child 0 is cast to ImageView and child 1 to TextView, so
     * the layout must keep that order inside all six rows.
     */
    @BindView(R.id.hot_one_all)
    LinearLayout hotOneAllLL;
    @BindView(R.id.hot_two_all)
    LinearLayout hotTwoAllLL;
    @BindView(R.id.hot_three_all)
    LinearLayout hotThreeAllLL;
    @BindView(R.id.jingxuan_one_all)
    LinearLayout jingxuanOneAllLL;
    @BindView(R.id.jingxuan_two_all)
    LinearLayout jingxuanTwoAllLL;
    @BindView(R.id.jingxuan_three_all)
    LinearLayout jingxuanThreeAllLL;

    /**
     * Holds the native ad view. onADLoaded empties it before adding a new one, so it contains at
     * most one ad view.
     */
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.right_btn)
    ImageButton rightBt;

    /**
     * Filled by the initData callbacks and read by index in initHots, initJingxuan,
     * initBannerImageAndText and toIntent. A retry clears only its own list before querying again,
     * because addAll appends.
     */
    private ArrayList<HaiBaoInfo> bannerInfos = new ArrayList<>();
    private ArrayList<HaiBaoInfo> hotInfos = new ArrayList<>();
    private ArrayList<HaiBaoInfo> jingxuanInfos = new ArrayList<>();

    /**
     * Rebuilt from bannerInfos on each initBanner call, so index i of images, titles and
     * bannerInfos refers to the same record. OnBannerClick relies on that when it passes the page
     * position to toIntent.
     */
    private ArrayList<String> images = new ArrayList<>();//定义一个集合存放pager的图片的URL地址
    private ArrayList<String> titles = new ArrayList<>();

    //原生广点通广告
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * Counts reload attempts across both onNoAD and onRenderFail and is never reset. The values 0,
     * 1 and 2 pass the check, so the activity makes at most three extra loads in total.
     */
    private int adRetries = 0;

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public String getBarTitle() {
        return "推荐";
    }

    @Override
    public boolean isback() {
        return false;
    }

    /**
     * The right button is right_btn, which onClick handles by opening HtmlDetailActivity.
     */
    @Override
    public boolean isRight() {
        return true;
    }

    @Override
    public int getDrawableId() {
        return R.mipmap.icon_guide;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initView() {
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // One loading dialog covers all three queries. Each query callback calls
        // hideDialogLoading, so the dialog is hidden by whichever callback runs first, whatever
        // its result.
        showDialogLoading("正在加载...");

        checkPermisson();

        // The three queries run asynchronously and their callbacks may arrive in any order. Each
        // callback fills only its own section.
        initData(BANNER_TYPE);
        initData(HOT_TYPE);
        initData(JINGXUAN_TYPE);

        refreshAd();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Queries up to three visible records of the given kind, newest first by createdAt, then fills
     * that kind's list and view from the callback. On failure an error dialog offers a retry that
     * clears that kind's list and calls this method again with the same type.
     */
    private void initData(final int type) {
        BmobQuery<HaiBaoInfo> bmobQuery = new BmobQuery<>();
        bmobQuery.setLimit(3);
        bmobQuery.order("-createdAt");
        bmobQuery.addWhereEqualTo("visible", true);
        if (type == BANNER_TYPE) {
            bmobQuery.addWhereEqualTo("isBanner", true);
        } else if (type == HOT_TYPE) {
            bmobQuery.addWhereEqualTo("isHot", true);
        } else {
            bmobQuery.addWhereEqualTo("isJingxuan", true);
        }

        bmobQuery.findObjects(new FindListener<HaiBaoInfo>() {
            @Override
            public void done(List<HaiBaoInfo> list, BmobException e) {
                hideDialogLoading();
                // A result with fewer than three records counts as a failure, because initHots and
                // initJingxuan read indexes 0 to 2. Example: HOT_TYPE with two matching records
                // and no exception shows the error dialog with no message text, since e is null.
                if (e == null && list != null && list.size() >= 3) {
                    if (type == BANNER_TYPE) {
                        bannerInfos.addAll(list);
                        initBanner();
                    } else if (type == HOT_TYPE) {
                        hotInfos.addAll(list);
                        initHots();
                    } else {
                        jingxuanInfos.addAll(list);
                        initJingxuan();
                    }
                } else {
                    SweetAlertDialog dialog = new SweetAlertDialog(RecommendActivity.this, SweetAlertDialog.ERROR_TYPE);
                    dialog.setContentText(e != null ? e.getMessage() : null);
                    dialog.setConfirmButton("重试", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Only the list of the re-queried type is cleared, so sections that
                            // loaded before keep their data.
                            if (type == BANNER_TYPE) {
                                bannerInfos.clear();
                            } else if (type == HOT_TYPE) {
                                hotInfos.clear();
                            } else {
                                jingxuanInfos.clear();
                            }
                            initData(type);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * Fills images and titles from bannerInfos, configures the Banner widget and starts it. The
     * click listener is added after start() and passes the clicked page position to toIntent as a
     * banner click.
     */
    private void initBanner() {

        //设置图片集合
        initBannerImageAndText();

        //设置banner样式
        bannerView.setBannerStyle(5);//显示圆形指示器和标题
        //设置图片加载器
        bannerView.setImageLoader(new GlideImageLoaderUtil());
        bannerView.setImages(images);
        //设置banner动画效果
        bannerView.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        bannerView.setBannerTitles(titles);
        //设置自动轮播，默认为true
        bannerView.isAutoPlay(true);
        //设置轮播时间
        bannerView.setDelayTime(10000);
        //设置指示器位置（当banner模式中有指示器时）
        bannerView.setIndicatorGravity(7);
        //banner设置方法全部调用完毕时最后调用
        bannerView.start();

        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                toIntent(BANNER_TYPE, position);
            }
        });
    }

    /**
     * Clears both lists first, so repeated calls do not duplicate pages. The banner image uses
     * getFileUrl, while the tiles use getSmallUrl and the detail extras use getUrl.
     */
    private void initBannerImageAndText() {
        images.clear();
        titles.clear();
        for (HaiBaoInfo info:bannerInfos) {
            images.add(info.getTempUrl().getFileUrl());
            titles.add(info.getTitle());
        }
    }

    /**
     * Shows the first three hotInfos records in the three hot rows. Each small image is loaded
     * with Glide, center-cropped and passed through GlideRoundTransform. It needs at least three
     * records, which initData checks before calling it.
     */
    private void initHots() {

        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 10));

        HaiBaoInfo infoOne = hotInfos.get(0);
        ImageView imageOne = (ImageView) hotOneAllLL.getChildAt(0);
        TextView titleOne = (TextView) hotOneAllLL.getChildAt(1);
        Glide.with(context).load(infoOne.getSmallUrl().getUrl()).apply(myOptions).into(imageOne);
        titleOne.setText(infoOne.getTitle());

        HaiBaoInfo infoTwo = hotInfos.get(1);
        ImageView imageTwo = (ImageView) hotTwoAllLL.getChildAt(0);
        TextView titleTwo = (TextView) hotTwoAllLL.getChildAt(1);
        Glide.with(context).load(infoTwo.getSmallUrl().getUrl()).apply(myOptions).into(imageTwo);
        titleTwo.setText(infoTwo.getTitle());

        HaiBaoInfo infoThree = hotInfos.get(2);
        ImageView imageThree = (ImageView) hotThreeAllLL.getChildAt(0);
        TextView titleThree = (TextView) hotThreeAllLL.getChildAt(1);
        Glide.with(context).load(infoThree.getSmallUrl().getUrl()).apply(myOptions).into(imageThree);
        titleThree.setText(infoThree.getTitle());
    }

    /**
     * Same steps as initHots, applied to the three selected rows and jingxuanInfos indexes 0 to 2.
     */
    private void initJingxuan() {
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 10));

        HaiBaoInfo infoOne = jingxuanInfos.get(0);
        ImageView imageOne = (ImageView) jingxuanOneAllLL.getChildAt(0);
        TextView titleOne = (TextView) jingxuanOneAllLL.getChildAt(1);
        Glide.with(context).load(infoOne.getSmallUrl().getUrl()).apply(myOptions).into(imageOne);
        titleOne.setText(infoOne.getTitle());

        HaiBaoInfo infoTwo = jingxuanInfos.get(1);
        ImageView imageTwo = (ImageView) jingxuanTwoAllLL.getChildAt(0);
        TextView titleTwo = (TextView) jingxuanTwoAllLL.getChildAt(1);
        Glide.with(context).load(infoTwo.getSmallUrl().getUrl()).apply(myOptions).into(imageTwo);
        titleTwo.setText(infoTwo.getTitle());

        HaiBaoInfo infoThree = jingxuanInfos.get(2);
        ImageView imageThree = (ImageView) jingxuanThreeAllLL.getChildAt(0);
        TextView titleThree = (TextView) jingxuanThreeAllLL.getChildAt(1);
        Glide.with(context).load(infoThree.getSmallUrl().getUrl()).apply(myOptions).into(imageThree);
        titleThree.setText(infoThree.getTitle());
    }

    /**
     * Consumes the back key by returning true, so back never closes the screen directly; the exit
     * dialog decides. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showHaopingDialog();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Exit dialog with three buttons: the confirm button opens the app's store page, cancel only
     * closes the dialog, and the neutral button finishes the activity.
     */
    private void showHaopingDialog() {
        final SweetAlertDialog dialog  = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitle("提示");
        dialog.setContentText("您确定退出吗？");
        dialog.setConfirmButton("去好评", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                try {
                    // The market URI needs an installed store app to handle it. When none can,
                    // startActivity throws ActivityNotFoundException, which the catch turns into a
                    // toast.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(RecommendActivity.this, "软件可能还没在相应应用商店上线，上线后再好评吧", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        dialog.setNeutralButton("确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
                sweetAlertDialog.dismiss();
            }
        });
        dialog.show();
    }

    //动态校验权限,
    void checkPermisson() {
        // Requests both storage permissions together, with request code 1, when either one is
        // missing. Nothing is requested when both are already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reads results by position, matching the READ then WRITE order of the request in
        // checkPermisson. 请求被中断时 grantResults 为空
        if (grantResults.length >= 2 && (grantResults[0] != PackageManager.PERMISSION_GRANTED ||
                grantResults[1] != PackageManager.PERMISSION_GRANTED)) {
            Toast.makeText(this,"您拒绝了储存权限,部分功能将受限制",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps each of the six rows to a kind and index for toIntent. The indexes match the order in
     * which initHots and initJingxuan fill the rows.
     */
    @OnClick({R.id.hot_one_all, R.id.hot_two_all, R.id.hot_three_all, R.id.jingxuan_one_all, R.id.jingxuan_two_all, R.id.jingxuan_three_all, R.id.right_btn})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.hot_one_all:

                toIntent(HOT_TYPE, 0);
                break;
            case R.id.hot_two_all:

                toIntent(HOT_TYPE, 1);
                break;
            case R.id.hot_three_all:

                toIntent(HOT_TYPE, 2);
                break;
            case R.id.jingxuan_one_all:

                toIntent(JINGXUAN_TYPE, 0);
                break;
            case R.id.jingxuan_two_all:

                toIntent(JINGXUAN_TYPE, 1);
                break;
            case R.id.jingxuan_three_all:

                toIntent(JINGXUAN_TYPE, 2);
                break;
            case R.id.right_btn:
                Intent intent = new Intent(this, HtmlDetailActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Looks up the record for a kind and position and opens HekaDetailActivity with that record's
     * fields as extras. If the index is past the list's size, for example a row tapped before its
     * query returned, tempinfo stays null and nothing opens.
     */
    void toIntent(int type, int position) {

        HaiBaoInfo tempinfo = null;

        if (type == HOT_TYPE) {
            if (hotInfos.size() > position) {
                tempinfo = hotInfos.get(position);
            }
        } else if (type == JINGXUAN_TYPE) {
            if (jingxuanInfos.size() > position) {
                tempinfo = jingxuanInfos.get(position);
            }
        } else {
            if (bannerInfos.size() > position) {
                tempinfo = bannerInfos.get(position);
            }
        }

        if (tempinfo != null) {
            Intent intent = new Intent(context, HekaDetailActivity.class);
            intent.putExtra("title", tempinfo.getTitle());
            intent.putExtra("id", tempinfo.getObjectId());
            // imageOneUrl comes from getTempUrl and imageTwoUrl from getDetaliUrl. userNumber is
            // put as a String, so the receiving screen gets a String extra rather than a number.
            intent.putExtra("imageOneUrl", tempinfo.getTempUrl().getUrl());
            intent.putExtra("imageTwoUrl", tempinfo.getDetaliUrl().getUrl());
            intent.putExtra("makeUrl", tempinfo.getMakeUrl().getUrl());
            intent.putExtra("userNumber", String.valueOf(tempinfo.getUserNumber()));
            intent.putExtra("category", tempinfo.getCategory());
            intent.putExtra("visible", tempinfo.isVisible());
            intent.putExtra("isHot", tempinfo.isHot());
            intent.putExtra("isBanner", tempinfo.isBanner());
            intent.putExtra("isJingxuan", tempinfo.isJingxuan());

            context.startActivity(intent);
        }
    }

    /**
     * Releases the ad view that was shown last. Loaded views that are never shown are destroyed in
     * onADLoaded when ads are off.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * 刷新广告
     */
    private void refreshAd() {

        // Each call builds a new NativeExpressAD with this activity as its listener, so the
        // results of this load arrive in the listener methods below.
        nativeExpressAD = new NativeExpressAD(this,
                new ADSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), "YOUR_GDT_APP_ID",
                "YOUR_GDT_POS_ID", this); // 传入Activity

        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI环境优先自动播放
                .setAutoPlayMuted(true) // 自动播放时为静音
                .build()); // 本次拉回的视频广告，在用户看来的自动播放策略
        nativeExpressAD.loadAD(1); // 拉取几条广告
    }

    /**
     * 拉取广告错误
     * @param adError
     */
    @Override
    public void onNoAD(AdError adError) {
        // A failed load starts a new one, at most 3 times, so requests cannot loop.
        if (adRetries++ < 3) refreshAd();
    }

    /**
     * 拉取广告成功，并把广告添加到容器中
     * @param adList
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {

        // The ad is shown only when the "ads" key exists in shared preferences; otherwise the
        // loaded ads are destroyed and the container keeps its layout visibility.
        SharedPreferencesUtil sp = new SharedPreferencesUtil(this);
        // This key is set or removed by ShanpingActivity from its Ads record.
        if(sp.contain("ads")){
            Log.i("Main", "onADLoaded: " + adList.size());
            // 释放前一个展示的NativeExpressADView的资源
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }

            // Only the first view in the list is shown, and loadAD asks for one ad.
            nativeExpressADView = adList.get(0);

            //调用render方法后sdk才会开始展示广告
            container.addView(nativeExpressADView);
            //1. 调用render方法开始展示广告 2. 等待广告渲染完毕后，view会有一次大小的变化
            nativeExpressADView.render();
        } else {
            // When ads are off, every loaded view is destroyed and the container is left as it is.
            for (NativeExpressADView view : adList) view.destroy();
        }
    }


    /**
     * 广告渲染失败
     * @param nativeExpressADView
     */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // A render failure also triggers a fresh load, within the same retry limit.
        if (adRetries++ < 3) refreshAd();
    }

    /**
     * 广告渲染成功
     * @param nativeExpressADView
     */
    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        // 广告成功展示
    }

    /**
     * 广告曝光
     * @param nativeExpressADView
     */
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        // 广告展示后回调
    }

    /**
     * 广告被点击
     * @param nativeExpressADView
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // 广告被点击后回调
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        // 广告被关闭
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        // 广告点击离开应用
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        // 全屏广告展开
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        // 全屏广告关闭，回到应用
    }
}
