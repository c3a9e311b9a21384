/*
 * Shows one business card from the CardInfo in the launching intent's "info" extra and lets the
 * user save it to the gallery or share it as an image. The card's position value picks one of
 * seven layouts. onCreate reads the extra before setContentView because getLayoutId both picks the
 * layout and adds labels to the contact fields, and the text views are filled only after that.
 * Saving checks storage permissions and then runs SaveAys in the background. If the check has to
 * ask for permissions, onRequestPermissionsResult starts the same save once both are granted.
 * Sharing renders the whole card to one file and passes its file URI to a send chooser.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.FileUtil;
import com.seldano.cardmade.Util.LogUtils;
import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.bean.CardInfo;
import com.jaydenxiao.guider.HighLightGuideView;

import java.io.File;

public class CardOneActivity extends AppCompatActivity {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView nameTV;
    @BindView(R.id.job)
    TextView jobTV;
    @BindView(R.id.address)
    TextView addressTV;
    @BindView(R.id.email)
    TextView emailTV;
    @BindView(R.id.phone)
    TextView phoneTV;
    @BindView(R.id.webSite)
    TextView webSiteTV;
    @BindView(R.id.slogan)
    TextView sloganTV;
    @BindView(R.id.company_name)
    TextView companyNameTV;
    /**
     * Card data from the intent. For positions 2 to 6, getLayoutId rewrites its phone, address,
     * email and website values, so after onCreate they no longer hold the raw input.
     */
    private CardInfo info;
    /**
     * The whole card. It is rendered once for sharing and is the first of the three views saved by
     * SaveAys.
     */
    @BindView(R.id.card_all)
    ViewGroup card_all;
    @BindView(R.id.card_front)
    ViewGroup cardFront;
    @BindView(R.id.card_back)
    ViewGroup cardBack;
    @BindView(R.id.save_to_photo)
    Button saveToPhoto;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before setContentView, since getLayoutId reads info's position. Without
        // an "info" extra this is null, and getLayoutId throws NullPointerException.
        info = getIntent().getParcelableExtra("info");
        setContentView(getLayoutId());
        // Binding follows setContentView so that every @BindView field resolves against the layout
        // that getLayoutId chose.
        ButterKnife.bind(this);
        title.setText("详情");

        // For positions 2 to 6, these values already carry the labels that getLayoutId added.
        nameTV.setText(info.getName());
        jobTV.setText(info.getJob());
        addressTV.setText(info.getAddress());
        emailTV.setText(info.getEmail());
        phoneTV.setText(info.getPhone());
        webSiteTV.setText(info.getWebSite());
        sloganTV.setText(info.getSolagon());
        companyNameTV.setText(info.getCompanyName());
        RequestOptions options = new RequestOptions()
                .circleCrop();
        // Positions 3, 5, 6 and 7 load the avatar uncropped. Position 4 also loads it uncropped
        // and fills a second company-name view. Every other position, including 1 and 2, gets the
        // circle crop from options.
        if (info.getPostion() == 3 || info.getPostion() == 5 || info.getPostion() == 6 || info.getPostion() == 7) {
            Glide.with(this).load(info.getImagePath())
                    .into(avatar);
        } else if (info.getPostion() == 4) {
            Glide.with(this).load(info.getImagePath())
                    .into(avatar);
            // This view has no bound field and is looked up only for position 4, whose layout
            // provides it.
            TextView nameTwoET = findViewById(R.id.company_name_two);
            nameTwoET.setText(info.getCompanyName());
        } else {
            Glide.with(this).load(info.getImagePath()).apply(options)
                    .into(avatar);
        }

        rightBtn.setImageResource(R.mipmap.icon_card_share);
        // The highlight guide over the save button shows only once. The "startsave" key is written
        // right after it appears, so later launches find the key and skip the guide. The stored
        // value itself is never read here.
        SharedPreferencesUtil sharedPreferencesUtil=new SharedPreferencesUtil(this);
        if (!sharedPreferencesUtil.contain("startsave")) {
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(saveToPhoto, R.mipmap.start_save)
                    .setHighLightStyle(2)
                    .show();
            sharedPreferencesUtil.put("startsave","xx");
        }
    }

    /**
     * Maps info's position 1 to 7 to a card layout. For positions 2 to 6 it also puts labels such
     * as 电话： in front of phone, address, email and website. Example: position 3 with phone 123
     * gives card_three and phone text 电话：123. Because it changes info, it must run only once per
     * card, or the labels would be added twice. A position outside 1 to 7 returns the starting
     * value 1.
     */
    private int getLayoutId() {
        int layoutId = 1;
        switch (info.getPostion()) {
            case 1:
                layoutId = R.layout.card_one;
                break;
            case 2:
                layoutId = R.layout.card_two;
                info.setPhone("电话：" + info.getPhone());
                info.setAddress("地址：" + info.getAddress());
                info.setEmail("邮箱：" + info.getEmail());
                info.setWebSite("网址：" + info.getWebSite());
                break;
            case 3:
                layoutId = R.layout.card_three;
                info.setPhone("电话：" + info.getPhone());
                info.setAddress("地址：" + info.getAddress());
                info.setEmail("邮箱：" + info.getEmail());
                info.setWebSite("网址：" + info.getWebSite());
                break;
            case 4:
                layoutId = R.layout.card_four;
                info.setPhone("电话：" + info.getPhone());
                info.setAddress("地址：" + info.getAddress());
                info.setEmail("邮箱：" + info.getEmail());
                info.setWebSite("网址：" + info.getWebSite());
                break;
            case 5:
                layoutId = R.layout.card_five;
                info.setPhone("电话：" + info.getPhone());
                info.setAddress("地址：" + info.getAddress());
                info.setEmail("邮箱：" + info.getEmail());
                info.setWebSite("网址：" + info.getWebSite());
                break;
            case 6:
                layoutId = R.layout.card_six;
                info.setPhone("电话：" + info.getPhone());
                info.setAddress("地址：" + info.getAddress());
                info.setEmail("邮箱：" + info.getEmail());
                info.setWebSite("网址：" + info.getWebSite());
                break;
            case 7:
                layoutId = R.layout.card_seven;
                break;
        }
        return layoutId;
    }

    /**
     * When permissions are missing, save does nothing further here: the system request is shown,
     * and onRequestPermissionsResult starts the save later. Share renders card_all on the main
     * thread before the chooser opens.
     */
    @OnClick({R.id.save_to_photo, R.id.back, R.id.right_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_to_photo:
                if (checkPermisson()) {
                    SweetAlertDialog progress = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
                    progress.setTitle("正在生成图片");
                    progress.show();
                    new SaveAys(progress).execute();
                }

                break;
            case R.id.back:
                finish();
                break;
            case R.id.right_btn:
                File file = new File(saveViewToImage(card_all));
                Uri imageUri = Uri.fromFile(file);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "分享图片"));
                break;
        }
    }

    /**
     * Renders views to image files off the main thread. It then replaces the progress dialog with
     * a success dialog whose confirm button opens an image picker.
     */
    private class SaveAys extends AsyncTask<Void, Void, Void> {
        SweetAlertDialog progress;

        SaveAys(SweetAlertDialog progress) {
            this.progress = progress;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Three separate files result, in this order: the whole card, then its back, then its
            // front. Each call creates a new file.
            saveViewToImage(card_all);
            saveViewToImage(cardBack);
            saveViewToImage(cardFront);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progress.dismissWithAnimation();
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(CardOneActivity.this, SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setTitle("成功保存至相册");
            sweetAlertDialog.setContentText("去相册看看");
            sweetAlertDialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            sweetAlertDialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {
                    sDialog.dismissWithAnimation();
                    // The null data is replaced on the next line, where setDataAndType points the
                    // picker at external image content so the user can browse the saved images.
                    Intent intentToPickPic = new Intent(Intent.ACTION_PICK, null);
                    intentToPickPic.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                    startActivity(intentToPickPic);
                }
            });
            sweetAlertDialog.show();
        }
    }

    /**
     * Draws view into a bitmap and hands it, with a new file path from FileUtil.createImageFile,
     * to FileUtil.compressBitmapToFile. It returns that path. Both the share button and SaveAys
     * use it.
     */
    String saveViewToImage(View view) {

        String destPath = FileUtil.createImageFile(this).getAbsolutePath();
        LogUtils.d("destPath====" + destPath);
        // 保存图片
        FileUtil.compressBitmapToFile(this, loadBitmapFromView(view), destPath);

        return destPath;
    }

    /**
     * 加载Bitmap
     *
     * @param v view
     * @return bitmap
     */
    private Bitmap loadBitmapFromView(View v) {
        // Uses the view's laid-out size. A zero width or height makes createBitmap throw
        // IllegalArgumentException, so the view must already be measured and laid out.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The black fill shows wherever the view draws nothing, so transparent parts of the card
        // come out black in the image.
        c.drawColor(Color.BLACK);
        v.draw(c);
        return bmp;
    }

    /**
     * Returns true only when both read and write storage permissions are already granted.
     * Otherwise it requests both with request code 1 and returns false, and the save continues in
     * onRequestPermissionsResult.
     */
    boolean checkPermisson() {
        boolean per = true;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            per = false;
            String[] perList = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions(this, perList, 1);
        }
        return per;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Indexes 0 and 1 match the order of perList in checkPermisson. requestCode is not
        // checked, since this activity requests permissions for only one purpose.
        // 请求被中断时 grantResults 为空
        if (grantResults.length < 2) return;
        // When both are granted, this starts the same save the button would have: a progress
        // dialog first, then SaveAys, which dismisses it.
        if ((grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
                (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {//用户同意使用write
            SweetAlertDialog progress = new SweetAlertDialog(CardOneActivity.this, SweetAlertDialog.PROGRESS_TYPE);
            progress.setTitle("正在生成图片");
            progress.show();
            new SaveAys(progress).execute();
        } else {//用户不同意，自行处理即可
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }
}
