/*
 * Starts a custom card: the start button offers either a solid color from a grid or a gallery
 * image cropped to 9:16. Both paths open DiyEditImageActivity with extras that describe the
 * choice. Picking an image needs storage permissions. If they are missing, a request is made, and
 * its result for PER_ADD_IMAGE resumes the same gallery pick. After the denial dialog sets isPer,
 * later taps show only a toast while read permission is still missing. In parallel, the activity
 * loads one native ad using ids from shared preferences, retries failed loads or renders through
 * one shared counter, and shows the ad only when an "ads" preference key exists.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.io.File;
import java.util.List;

public class DiyActivity extends TakePhotoActivity implements NativeExpressAD.NativeExpressADListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.start_bt)
    Button startBt;
    /**
     * Holds the ad view. onADLoaded makes it visible and clears older children before adding a new
     * ad.
     */
    @BindView(R.id.adsall)
    RelativeLayout container;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.image_dis)
    ImageView image_dis;
    /**
     * The ad currently attached to container. It is destroyed when replaced or in onDestroy.
     */
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;
    /**
     * Counts retries from both onNoAD and onRenderFail together. It is never reset, so the limit
     * covers the activity's whole lifetime.
     */
    private int adRetries = 0;
    /**
     * Request code for the image permission request. onRequestPermissionsResult resumes the
     * gallery pick only for this code.
     */
    private static final int PER_ADD_IMAGE = 1;
    /**
     * Set to true by the permission-denied dialog, this blocks the image option while the read
     * permission is not granted.
     */
    private boolean isPer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diy);
        ButterKnife.bind(this);
        // Ad loading starts once the views are bound, because onADLoaded adds the ad into the
        // bound container.
        refreshAd();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String imagePath = result.getImage().getOriginalPath();
        Intent intent = new Intent(DiyActivity.this, DiyEditImageActivity.class);
        intent.putExtra("imageTwoUrl", imagePath);
        intent.putExtra("makeUrl", imagePath);
        intent.putExtra("category", "");
        startActivity(intent);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Toast.makeText(this, "出现错误了哦：" + msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * In this dialog the cancel button serves as the color choice and the confirm button as the
     * image choice.
     */
    @OnClick(R.id.start_bt)
    public void onClick() {
        SweetAlertDialog selectdialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        selectdialog.setTitle("背景");
        selectdialog.setContentText("请选择背景颜色或者图片");
        selectdialog.setCancelButton("颜色", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                showBackgroundColorDialog();
            }
        });
        selectdialog.setConfirmButton("图片", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                // The toast-only branch applies only after the denial dialog has set isPer. Before
                // that, a missing permission goes to checkPermisson, which asks the system again.
                if (isPer && ContextCompat.checkSelfPermission(DiyActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(DiyActivity.this, "请授予权限之后在使用", Toast.LENGTH_SHORT).show();
                } else {
                    if (checkPermisson(PER_ADD_IMAGE)) {
                        // The cropped image is written to a timestamped file under temp on
                        // external storage. The parent folder is created first so the output file
                        // can be written there.
                        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                        Uri imageUri = Uri.fromFile(file);
                        TakePhoto takePhoto = getTakePhoto();
                        takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
                    } else {
                        SweetAlertDialog sw = new SweetAlertDialog(DiyActivity.this, SweetAlertDialog.ERROR_TYPE);
                        sw.setCancelable(false);
                        sw.setTitle("权限未授予");
                        sw.setContentText("请授予存储卡读取权限");
                        sw.setConfirmButton("确定", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                isPer = true;
                                sweetAlertDialog.dismissWithAnimation();
                                Toast.makeText(DiyActivity.this, "请授予权限之后在使用", Toast.LENGTH_SHORT).show();
                            }
                        });
                        sw.show();
                    }
                }
            }
        });
        selectdialog.show();
    }

    /**
     * Shows ColorGridAdapter's colors in a five-column grid. The clicked position indexes
     * colorsBG, so the adapter's item order must match that array. The chosen color goes to the
     * editor as drawableRes, with empty image extras.
     */
    private void showBackgroundColorDialog() {
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setAdapter(new ColorGridAdapter(this))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        int bgColor = ColorGridAdapter.colorsBG[position];
                        dialog.dismiss();
                        Intent intent = new Intent(DiyActivity.this, DiyEditImageActivity.class);
                        intent.putExtra("imageTwoUrl", "");
                        intent.putExtra("makeUrl", "");
                        intent.putExtra("category", "");
                        intent.putExtra("drawableRes", bgColor);
                        startActivity(intent);
                    }
                })
                .setContentHolder(new GridHolder(5))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();
        dialog.show();
    }

    /**
     * Fixed aspect of 9 wide to 16 high, so the picked image is cropped to a portrait background.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(9).setAspectY(16);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    /**
     * Returns true only when both storage permissions are granted. Otherwise it requests both,
     * using type as the request code so the result handler knows which action to resume, and
     * returns false.
     */
    boolean checkPermisson(int type) {
        boolean per = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            per = false;
            String[] perList = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, perList, type);
        }
        return per;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the read permission's result (index 0) is checked before picking from the gallery.
        // 请求被中断时 grantResults 为空
        if (grantResults.length == 0) return;
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意使用write
            // Resumes the gallery pick with the same file setup as onClick, since the original tap
            // returned without picking.
            if (requestCode == PER_ADD_IMAGE) {
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                TakePhoto takePhoto = getTakePhoto();
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            }

        } else {//用户不同意，自行处理即可
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the displayed ad view, if one was ever attached.
        if (nativeExpressADView != null) {
            nativeExpressADView.destroy();
        }
    }

    /**
     * Each call builds a new ad loader with full-width, auto-height size and ids read from the
     * preference keys appid and yushengid. Video autoplays muted, only on Wi-Fi.
     */
    private void refreshAd() {
        SharedPreferencesUtil spUtil = new SharedPreferencesUtil(this);
        String appid = (String) spUtil.getSharedPreference("appid", "");
        String yushengId = (String) spUtil.getSharedPreference("yushengid", "");
        nativeExpressAD = new NativeExpressAD(this, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                appid,
                yushengId, this);
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                .setAutoPlayMuted(true)
                .build());
        // Requests a single ad. onADLoaded shows element 0 of the result.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void onNoAD(AdError adError) {
        // Every load or render failure requests another ad, at most 3 times in all, so requests
        // cannot loop.
        if (adRetries++ < 3) refreshAd();
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        SharedPreferencesUtil spUtil = new SharedPreferencesUtil(this);
        // The ad is shown only if an "ads" key exists in shared preferences. Otherwise the loaded
        // ads are destroyed and the placeholder image stays.
        if (spUtil.contain("ads")) {
            Log.i("Main", "onADLoaded: " + list.size());
            // Hides the placeholder image so that the ad takes its place.
            image_dis.setVisibility(View.INVISIBLE);
            // Only one ad view is kept. The previous one is destroyed and the container cleared
            // before the new one is added, so retries do not stack ads.
            if (nativeExpressADView != null) {
                nativeExpressADView.destroy();
            }
            if (container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            // Only the first ad is shown. Rendering finishes later, and a failure is reported to
            // onRenderFail.
            nativeExpressADView = list.get(0);
            container.addView(nativeExpressADView);
            nativeExpressADView.render();
        } else {
            for (NativeExpressADView view : list) view.destroy();
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        // Uses the same budget as onNoAD. While adRetries reads 0, 1 or 2, a new load starts. From
        // the fourth failure on, nothing happens.
        if (adRetries++ < 3) refreshAd();
    }

    /**
     * Success, exposure, click, close and overlay events need no action here. Only load and render
     * failures trigger any behaviour.
     */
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
