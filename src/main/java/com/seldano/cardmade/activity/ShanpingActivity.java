/*
 * Splash screen that starts the cloud SDK, plays a shimmer on the title text and fetches an Ads
 * record that turns ads on or off in shared preferences. After the permission check it either
 * shows a splash ad in allads, using the stored app and splash ids, or waits two seconds. Each
 * branch ends with a message to handler, which opens MainActivity and finishes this screen. The
 * Ads query answers asynchronously, so the permission check reads the flags as they stand at that
 * moment, not necessarily this query's result.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.bean.Ads;
import com.seldano.cardmade.shmmView.Shimmer;
import com.seldano.cardmade.shmmView.ShimmerTextView;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

public class ShanpingActivity extends Activity implements View.OnClickListener,SplashADListener {

    private TextView loginName;
    private String apkUrl = "";
    Shimmer shimmer;
    SharedPreferencesUtil spUtil;


    @BindView(R.id.allads)
    RelativeLayout allads;

    /**
     * Any message opens MainActivity and finishes this activity, whatever its what value. The
     * callers choose the delay: 2000 ms or 500 ms.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(ShanpingActivity.this,MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtil = new SharedPreferencesUtil(this);
        //隐藏手机信号等状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题栏
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        
        setContentView(R.layout.activity_shanping);

        // Binds allads through ShanpingActivity_ViewBinding, so it must follow setContentView.
        ButterKnife.bind(this);

        // Must run before the BmobQuery below is created and sent.
        Bmob.initialize(this, "YOUR_BMOB_APP_ID");

        ShimmerTextView titanicTextView = findViewById(R.id.titanic_tv);

        shimmer = new Shimmer();
        shimmer.setRepeatCount(15).setDuration(3000).setStartDelay(
                200);
        shimmer.start(titanicTextView);


        BmobQuery<Ads> adsQuery = new BmobQuery<>();
        // Fetches one Ads record by object id. When it is visible, its ids are stored and the
        // "ads" key is set; a hidden record removes the "ads" key, which switches the ads off.
        adsQuery.getObject("IAUsX334", new QueryListener<Ads>() {
            @Override
            public void done(Ads adsinfo, BmobException e) {
                // An error or a null record leaves the stored ad flags unchanged.
                if (e == null) {
                    if (adsinfo == null) {
                        Log.d("MainActivity", "size is 0");
                    } else {
                        Log.d("MainActivity", "adsinfo.isVisible():" + adsinfo.isVisible());
                        if (adsinfo.isVisible()) {
                            Log.d("MainTabActivity", "ads from network visible");
                            spUtil.put("ads", true);
                            spUtil.put("appid", adsinfo.getAppId());
                            spUtil.put("shanpingId", adsinfo.getShanpingId());
                            spUtil.put("yushengid", adsinfo.getYushengId());
                            spUtil.put("bannerid", adsinfo.getBannerId());
                        } else {
                            spUtil.remove("ads");
                        }

                    }
                }
            }
        });

        processPermission();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Continues straight on only when both READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are
     * granted. Otherwise it requests them with code 1, and the flow continues in
     * onRequestPermissionsResult.
     */
    void processPermission(){

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

            if(spUtil.contain("ads")){
                allads.setVisibility(View.VISIBLE);
                //开屏广告
                String appid = (String) spUtil.getSharedPreference("appid", "");
                String shanpingid = (String)spUtil.getSharedPreference("shanpingId","");
                new SplashAD(this, allads, appid,
                        shanpingid, this);
                Log.d("ShanpingActivity","appid:"+appid+",shanpingId:"+shanpingid);
            }else {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        }else{
            //进行权限请求
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);

        }
    }

    /**
     * Continues the same way as the granted branch of processPermission, whatever the user chose,
     * since grantResults is not read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,String[] permissions, int[] grantResults) {

        if(spUtil.contain("ads")){
            allads.setVisibility(View.VISIBLE);
            String appid = (String)spUtil.getSharedPreference("appid","");
            String shanpingId = (String)spUtil.getSharedPreference("shanpingId","");
            new SplashAD(this, allads, appid, shanpingId,this);
            Log.d("ShanpingActivity","appid:"+appid+",shanpingId:"+shanpingId);
        }else{
            handler.sendEmptyMessageDelayed(1, 2000);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called when the splash ad closes. It hides the container and opens MainActivity after 500
     * ms.
     */
    @Override
    public void onADDismissed() {
        handler.sendEmptyMessageDelayed(1, 500);
        allads.setVisibility(View.GONE);
    }

    @Override
    public void onNoAD(AdError adError) {
        //开屏广告失败
        allads.setVisibility(View.GONE);
        // Uses the same 2000 ms wait as the branch where ads are off.
        handler.sendEmptyMessageDelayed(1, 2000);
        Log.d("ShouyeMainActivity",adError.getErrorMsg());
    }

    @Override
    public void onADPresent() {

    }

    @Override
    public void onADClicked() {

    }

    @Override
    public void onADTick(long millisUntilFinished) {

    }

}
