// Stand-in for the GlideImageView library's OnGlideImageViewListener.
package com.sunfusheng.glideimageview.progress;

import com.bumptech.glide.load.engine.GlideException;

public interface OnGlideImageViewListener {
    /** isDone is true once the load finished; exception is set when it failed. */
    void onProgress(int percent, boolean isDone, GlideException exception);
}
