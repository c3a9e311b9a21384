// Stand-in for the TakePhoto library's TakePhoto: picks a gallery image and crops it.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.model.CropOptions;

public interface TakePhoto {
    /** Picks an image from the gallery, crops it to the options' aspect and writes it as JPEG to outPutUri. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);
}
