/*
 * Shows one card's detail image, title and use count, and lets the user start making a card from
 * it or toggle it in a local collection. onCreate fills the fields in one of two ways. Normally it
 * reads intent extras and calls initView at once. When the from extra is collection, it queries
 * HaiBaoInfo by objectId and calls initView when the row arrives. The start button bumps the
 * remote use count and opens EditImageActivity, and a one-time guide highlights that button on the
 * first visit.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.Util.Utils;
import com.seldano.cardmade.bean.HaiBaoInfo;
import com.jaydenxiao.guider.HighLightGuideView;
import com.sunfusheng.glideimageview.GlideImageView;
import com.sunfusheng.glideimageview.progress.CircleProgressView;
import com.sunfusheng.glideimageview.progress.OnGlideImageViewListener;

import java.util.List;

/**
 * 贺卡详情页面
 */

public class HekaDetailActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.card_front)
    GlideImageView cardFrontIV;
    @BindView(R.id.user_number)
    TextView userNumberTV;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.start_made)
    Button startMadeBT;
    @BindView(R.id.user_guide)
    TextView userGuide;
    @BindView(R.id.progressView)
    CircleProgressView progressView;
    /**
     * These card fields are set by initData or initCollection, and read by initView, onClick and
     * toAddUserNumber.
     */
    private String title;
    private String id;
    private String imageOneUrl;
    private String imageTwoUrl;
    private String userNumber;
    private String makeUrl;
    private String type;
    private boolean visible;
    private boolean isHot;
    private boolean isJingxuan;
    private boolean isBanner;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    /**
     * Preferences named shoucang, keyed by card id with imageTwoUrl as the value. An id that is
     * present marks the card as collected.
     */
    SharedPreferencesUtil collectionPreferences;
    /**
     * Created only on the collection path, and dismissed in initCollection's callback before the
     * result is checked.
     */
    SweetAlertDialog progress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_detail);
        ButterKnife.bind(this);
        String from = getIntent().getStringExtra("from");
        // On the collection path only the id comes from the intent; everything else is loaded from
        // the server.
        if("collection".equals(from)){
            progress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            progress.setTitle("提示：");
            progress.setContentText("正在加载中...");
            progress.show();
            id = getIntent().getStringExtra("id");
            initCollection();
        }else{
            initData();
            initView();
        }

        setImageViewWidth();
        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        // The startmake key is written right after the guide is shown, so the guide appears only
        // on the first visit. The stored value itself is never read.
        if(!sharedPreferencesUtil.contain("startmake")){
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(startMadeBT, R.mipmap.start_make)
                    .setHighLightStyle(2)
                    .show();
            sharedPreferencesUtil.put("startmake","xx");
        }
        collectionPreferences = new SharedPreferencesUtil(this,"shoucang");
        rightBtn.setVisibility(View.VISIBLE);
        // On the collection path id is already set from the extra, so the icon shows the saved
        // state before the card has loaded.
        if(collectionPreferences.contain(id)){
            rightBtn.setImageResource(R.mipmap.collection_fill);
        }else{
            rightBtn.setImageResource(R.mipmap.collection);
        }
    }

    /**
     * Queries the HaiBaoInfo row whose objectId is id. On a non-empty result it copies that row's
     * fields and calls initView; otherwise an error dialog offers a retry that runs the same query
     * again.
     */
    private void initCollection() {
        BmobQuery<HaiBaoInfo> bmobQuery = new BmobQuery<>();
        bmobQuery.addWhereEqualTo("objectId",id);
        bmobQuery.findObjects(new FindListener<HaiBaoInfo>() {
            @Override
            public void done(List<HaiBaoInfo> list, BmobException e) {
                progress.dismissWithAnimation();
                if(e== null && list!= null&& list.size()>0){
                    HaiBaoInfo info = list.get(0);
                    title = info.getTitle();
                    imageOneUrl = info.getTempUrl().getUrl();
                    imageTwoUrl = info.getDetaliUrl().getUrl();
                    // The count is turned into a string, the same form the intent path stores, so
                    // the label and toAddUserNumber handle both paths alike.
                    userNumber = info.getUserNumber()+"";
                    makeUrl = info.getMakeUrl().getUrl();
                    visible = info.isVisible();
                    isHot = info.isHot();
                    isBanner = info.isBanner();
                    isJingxuan = info.isJingxuan();
                    initView();
                }else{
                    final SweetAlertDialog dialog = new SweetAlertDialog(HekaDetailActivity.this, SweetAlertDialog.ERROR_TYPE);
                    dialog.setContentText(e != null ? e.getMessage() : null);
                    dialog.setConfirmButton("重试", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            initCollection();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    private void setImageViewWidth() {
        // Width is 92% of the screen, and height keeps a 3:5 ratio. On a 1080-pixel screen, 1080 *
        // 0.92 = 993.6 truncates to 993, and 993 * 5 / 3 = 1655 in integer arithmetic.
        int width = (int) (Utils.getScreenWidth(this)*0.92f);
        // The cast holds only while the card view's parent in the layout is a RelativeLayout;
        // otherwise it throws a ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardFrontIV.getLayoutParams();
        lp.width = width;
        lp.height = width*5/3;
        cardFrontIV.setLayoutParams(lp);
    }

    /**
     * Loads the detail image imageTwoUrl, not imageOneUrl, center-cropped over a theme-colour
     * placeholder. The progress view follows the download and is hidden once isDone is true.
     */
    private void initView() {
        titleTV.setText(title);
        RequestOptions requestOptions = cardFrontIV.requestOptions(R.color.theme_shuluo).centerCrop();
        cardFrontIV.load(imageTwoUrl, requestOptions)
                .listener(new OnGlideImageViewListener() {
                    @Override
                    public void onProgress(int percent, boolean isDone, GlideException exception) {
                        progressView.setProgress(percent);
                        progressView.setVisibility(isDone ? View.GONE : View.VISIBLE);
                    }
                });
        userNumberTV.setText(userNumber+"人使用过");
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        imageOneUrl = intent.getStringExtra("imageOneUrl");
        imageTwoUrl = intent.getStringExtra("imageTwoUrl");
        userNumber = intent.getStringExtra("userNumber");
        makeUrl = intent.getStringExtra("makeUrl");
        type = intent.getStringExtra("type");
        // Each flag defaults to true when its extra is absent, and toAddUserNumber sends these
        // values back to the server.
        visible = intent.getBooleanExtra("visible",true);
        isHot = intent.getBooleanExtra("isHot",true);
        isBanner = intent.getBooleanExtra("isBanner",true);
        isJingxuan = intent.getBooleanExtra("isJingxuan",true);
    }

    @OnClick({R.id.start_made, R.id.back, R.id.user_guide, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_made:
                // On the collection path nothing can be made until the card has loaded.
                if (userNumber == null) break;
                // The server update runs asynchronously, and the editor opens without waiting for
                // it.
                toAddUserNumber();
                Intent intent = new Intent(HekaDetailActivity.this, EditImageActivity.class);
                intent.putExtra("imageTwoUrl", imageTwoUrl);
                intent.putExtra("makeUrl",makeUrl);
                startActivity(intent);
                break;
            case R.id.user_guide:
                Intent guideIntent = new Intent(HekaDetailActivity.this,HtmlDetailActivity.class);
                startActivity(guideIntent);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.right_btn:
                // Adds the id with imageTwoUrl as its value, or removes it if already present, and
                // switches the icon to match.
                if(!collectionPreferences.contain(id)){
                    rightBtn.setImageResource(R.mipmap.collection_fill);
                    collectionPreferences.put(id,imageTwoUrl);
                }else{
                    rightBtn.setImageResource(R.mipmap.collection);
                    collectionPreferences.remove(id);
                }
            default:
        }
    }

    /**
     * Writes userNumber + 3 to the row with this id, so "12" becomes 15, together with the four
     * flags held on this screen. userNumber must parse as a decimal int, or parseInt throws a
     * NumberFormatException.
     */
    private void toAddUserNumber() {
        HaiBaoInfo haiBaoInfo = new HaiBaoInfo();
        int userNum = Integer.parseInt(userNumber) + 3;
        haiBaoInfo.setUserNumber(userNum);
        haiBaoInfo.setVisible(visible);
        haiBaoInfo.setBanner(isBanner);
        haiBaoInfo.setJingxuan(isJingxuan);
        haiBaoInfo.setHot(isHot);
        haiBaoInfo.update(id, new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
    }
}
