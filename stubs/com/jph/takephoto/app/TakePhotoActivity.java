// Stand-in for the TakePhoto library's TakePhotoActivity: picks from the gallery and center-crops in-process.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoActivity extends Activity implements TakePhoto {

    private static final int PICK_REQUEST = 1009;
    private Uri outPutUri;
    private CropOptions options;

    public TakePhoto getTakePhoto() {
        return this;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.options = options;
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST) return;
        // A cancelled pick returns without a callback here, while the library's activity reports
        // it through takeCancel.
        if (resultCode != RESULT_OK) return;
        TResult result = new TResult(new TImage(outPutUri.getPath()));
        try {
            Bitmap picked;
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                picked = BitmapFactory.decodeStream(in);
            }
            if (picked == null) throw new IllegalArgumentException("not an image");
            int ax = options.getAspectX();
            int ay = options.getAspectY();
            int w = picked.getWidth();
            int h = picked.getHeight();
            if (ax > 0 && ay > 0) {
                // The library lets the user choose the crop; this stub cuts the largest centred
                // area of that aspect.
                if (w * ay > h * ax) w = h * ax / ay; else h = w * ay / ax;
            }
            Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - w) / 2, (picked.getHeight() - h) / 2, w, h);
            try (OutputStream out = new FileOutputStream(outPutUri.getPath())) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            takeFail(result, e.getMessage());
            return;
        }
        takeSuccess(result);
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }
}
