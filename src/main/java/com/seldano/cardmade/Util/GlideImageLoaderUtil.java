/*
 * Adapts the banner library's ImageLoader to Glide, so each banner page's path object is handed to
 * Glide and shown in the given ImageView.
 */
package com.seldano.cardmade.Util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner pages through Glide.
 */
public class GlideImageLoaderUtil extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
