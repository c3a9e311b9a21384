/*
 * A greeting-card editor whose card_view holds a background, a wish text and a label image. The
 * background is loaded from the "makeUrl" extra through Glide. When that extra is absent or empty,
 * the background is the "drawableRes" extra used as a colour, white by default. The card text
 * follows wish_et on every change. MessageActivity and LabelActivity are started for results that
 * fill the text field and the label. Saving draws card_view into a bitmap at its current size and
 * writes it as a JPEG through FileUtil.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.Util.FileUtil;

/**
 * Card editor. The background is the "makeUrl" image, or the "drawableRes" colour when makeUrl is
 * empty; a wish text (typed or picked in MessageActivity) and a label from LabelActivity go on top.
 * 保存 writes the card as an image through FileUtil.
 */
public class EditImageActivity extends AppCompatActivity implements View.OnClickListener {
    private View cardView;
    private ImageView labelIV;
    private TextView wishTV;
    private EditText wishET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        ((TextView) findViewById(R.id.title)).setText("制作贺卡");
        cardView = findViewById(R.id.card_view);
        labelIV = findViewById(R.id.card_label);
        wishTV = findViewById(R.id.card_text);
        wishET = findViewById(R.id.wish_et);
        ImageView bgIV = findViewById(R.id.card_bg);
        String makeUrl = getIntent().getStringExtra("makeUrl");
        if (TextUtils.isEmpty(makeUrl)) {
            // drawableRes is treated as a colour int, not a resource id, because it goes straight
            // to setBackgroundColor.
            bgIV.setBackgroundColor(getIntent().getIntExtra("drawableRes", Color.WHITE));
        } else {
            Glide.with(this).load(makeUrl).into(bgIV);
        }
        wishET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copying on every change keeps the card text equal to the field, including text
                // that onActivityResult sets.
                wishTV.setText(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        for (int id : new int[]{R.id.back, R.id.pick_wish, R.id.pick_label, R.id.save_card}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.pick_wish:
                startActivityForResult(new Intent(this, MessageActivity.class), 3);
                break;
            case R.id.pick_label:
                Intent intent = new Intent(this, LabelActivity.class);
                // The category from this screen's own intent is passed to LabelActivity unchanged.
                intent.putExtra("category", getIntent().getStringExtra("category"));
                startActivityForResult(intent, 2);
                break;
            case R.id.save_card:
                // The bitmap takes card_view's laid-out size, and draw captures the background,
                // text and label exactly as they are displayed.
                Bitmap bitmap = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.ARGB_8888);
                cardView.draw(new Canvas(bitmap));
                FileUtil.compressBitmapToFile(this, bitmap, FileUtil.createImageFile(this).getAbsolutePath());
                new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE).setTitleText("成功保存至相册").show();
                break;
        }
    }

    /**
     * MessageActivity answers with result 3 and "text", LabelAdapter with result 2 and "labelUrl".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without an answer returns no data, so the card is left as it is.
        if (data == null) return;
        // The result code, not the request code, tells the two answers apart: 3 carries the wish
        // text and 2 the label URL.
        if (resultCode == 3) {
            wishET.setText(data.getStringExtra("text"));
        } else if (resultCode == 2) {
            Glide.with(this).load(data.getStringExtra("labelUrl")).into(labelIV);
        }
    }
}
