/*
 * Shows one template's front and back card images, title and usage count, all read from the
 * launching intent, and highlights the start button once on the first visit using a stored marker.
 * Pressing start raises the stored usage count remotely and then opens the card editor with the
 * caller's position; back closes the screen. Views must be bound before they are sized and filled,
 * and the intent values must be read before initView displays them.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.SharedPreferencesUtil;
import com.seldano.cardmade.Util.Utils;
import com.seldano.cardmade.bean.TemplateInfo;
import com.jaydenxiao.guider.HighLightGuideView;

public class TemplateDetailActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.card_front)
    ImageView cardFrontIV;
    @BindView(R.id.card_back)
    ImageView cardBackIV;
    @BindView(R.id.user_number)
    TextView userNumberTV;
    @BindView(R.id.start_made)
    Button startMadeBT;

    /**
     * Each of these holds the intent extra of the same name, read once in initData.
     */
    private String title;
    private String type;
    private String id;
    private String imageOneUrl;
    private String imageTwoUrl;
    private String userNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_detail);
        // Binding has to come first because setImageViewWidth and initView both use the bound
        // views.
        ButterKnife.bind(this);
        initData();
        setImageViewWidth();
        initView();

        SharedPreferencesUtil sharedPreferencesUtil = new SharedPreferencesUtil(this);
        // Only the key's presence is checked, so the guide shows on the first visit and every
        // later visit skips it; the stored value itself is never read here.
        if (!sharedPreferencesUtil.contain("startmake")) {
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(startMadeBT, R.mipmap.start_make)
                    .setHighLightStyle(2)
                    .show();
            sharedPreferencesUtil.put("startmake", "xx");
        }
    }

    /**
     * Sizes both card images to 85% of the screen width, with a height of 60% of that width. For
     * example, a 1080 px screen gives 918 × 550 (918 × 0.6 = 550.8, cut down by the int cast).
     */
    private void setImageViewWidth() {
        int width = (int) (Utils.getScreenWidth(this) * 0.85f);
        // The cast requires both images to sit directly in a RelativeLayout; any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams backParams = (RelativeLayout.LayoutParams) cardBackIV.getLayoutParams();
        backParams.width = width;
        backParams.height = (int) (width * 0.6f);
        cardBackIV.setLayoutParams(backParams);
        RelativeLayout.LayoutParams frontParams = (RelativeLayout.LayoutParams) cardFrontIV.getLayoutParams();
        frontParams.width = width;
        frontParams.height = (int) (width * 0.6f);
        cardFrontIV.setLayoutParams(frontParams);
    }

    private void initView() {
        titleTV.setText(title);
        Glide.with(this).load(imageOneUrl).into(cardFrontIV);
        Glide.with(this).load(imageTwoUrl).into(cardBackIV);
        // The count string is shown as received, followed by a fixed label.
        userNumberTV.setText(userNumber + "人使用过");
    }

    private void initData() {
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        id = intent.getStringExtra("id");
        imageOneUrl = intent.getStringExtra("imageOneUrl");
        imageTwoUrl = intent.getStringExtra("imageTwoUrl");
        userNumber = intent.getStringExtra("userNumber");
        type = intent.getStringExtra("type");
    }

    @OnClick({R.id.start_made, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_made:
                // The count update is started before startActivity, and navigation does not wait
                // for its result.
                toAddUserNumber();
                Intent intent = new Intent(this, EditCardInfoActivity.class);
                // The position comes straight from the intent that launched this screen and
                // defaults to 0 if the caller did not set it.
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Writes the received count plus 10 to the remote record whose object id is id, so "25"
     * becomes 35. userNumber must be a decimal integer string; otherwise parseInt throws before
     * update is reached.
     */
    private void toAddUserNumber() {
        TemplateInfo info = new TemplateInfo();
        info.setUserNumber(Integer.parseInt(userNumber) + 10);
        // The callback body is empty, so success or failure has no effect here and the count on
        // screen stays as received.
        info.update(id, new UpdateListener() {
            @Override
            public void done(BmobException e) {
            }
        });
    }
}
