/*
 * A business-card form built on TakePhoto's activity base. Tapping the avatar opens a gallery pick
 * with TakePhoto's own square crop. takeSuccess then keeps the result's path and shows the image
 * circle-cropped. make_card requires only a name, copies every field into a CardInfo and passes it
 * as the "info" extra to CardOneActivity, along with the template position taken from the starting
 * intent.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.CardInfo;

import java.io.File;

/**
 * Business card form. The filled CardInfo, with the "position" chosen on the template screen,
 * opens CardOneActivity.
 */
public class EditCardInfoActivity extends TakePhotoActivity implements View.OnClickListener {
    private ImageView avatarIV;
    private String avatarPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card_info);
        ((TextView) findViewById(R.id.title)).setText("填写名片信息");
        avatarIV = findViewById(R.id.avatar_iv);
        // All three views share this activity as their listener, and onClick tells them apart by
        // id.
        for (int id : new int[]{R.id.back, R.id.avatar_iv, R.id.make_card}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.avatar_iv:
                // The square crop goes to a timestamped file under temp, as in DiyActivity.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                // The temp folder is created first so the crop result has a folder to be written
                // into.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                CropOptions.Builder builder = new CropOptions.Builder();
                builder.setAspectX(1).setAspectY(1);
                builder.setWithOwnCrop(true);
                getTakePhoto().onPickFromGalleryWithCrop(Uri.fromFile(file), builder.create());
                break;
            case R.id.make_card:
                makeCard();
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Stays null until an avatar is picked, so a card made without one carries a null image
        // path.
        avatarPath = result.getImage().getOriginalPath();
        Glide.with(this).load(avatarPath).apply(RequestOptions.circleCropTransform()).into(avatarIV);
    }

    private void makeCard() {
        String name = text(R.id.name_et);
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        CardInfo info = new CardInfo();
        info.setName(name);
        info.setJob(text(R.id.job_et));
        info.setCompanyName(text(R.id.company_et));
        info.setPhone(text(R.id.phone_et));
        info.setEmail(text(R.id.email_et));
        info.setAddress(text(R.id.address_et));
        info.setWebSite(text(R.id.web_site_et));
        info.setSolagon(text(R.id.slogan_et));
        info.setImagePath(avatarPath);
        // Falls back to position 1 when the starting intent gave none.
        info.setPostion(getIntent().getIntExtra("position", 1));
        Intent intent = new Intent(this, CardOneActivity.class);
        // CardInfo travels as an intent extra, so it must be Serializable or Parcelable for this
        // putExtra call to compile.
        intent.putExtra("info", info);
        startActivity(intent);
    }

    private String text(int id) {
        // Trimmed, so a field of only spaces becomes an empty string; the name check in makeCard
        // relies on this.
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
