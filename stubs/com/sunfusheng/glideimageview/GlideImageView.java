// Stand-in for the GlideImageView library: an ImageView that loads through Glide and reports the result.
package com.sunfusheng.glideimageview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.sunfusheng.glideimageview.progress.OnGlideImageViewListener;

public class GlideImageView extends ImageView {

    private OnGlideImageViewListener listener;

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Options showing the given resource while loading and on failure. */
    public RequestOptions requestOptions(int placeholderResId) {
        return new RequestOptions().placeholder(placeholderResId).error(placeholderResId);
    }

    public GlideImageView load(String url, RequestOptions options) {
        Glide.with(getContext()).load(url).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Only the outcome is reported, 0 on failure or 100 on success; the library also
                // reports download progress before it.
                report(0, e);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                report(100, null);
                return false;
            }
        }).into(this);
        return this;
    }

    /** Told once when the load is done, after the caller set it even if Glide answered at once. */
    public void listener(OnGlideImageViewListener listener) {
        this.listener = listener;
    }

    private void report(final int percent, final GlideException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onProgress(percent, true, e);
            }
        });
    }
}
