/*
 * Static helper that reports the screen width in pixels from the display metrics.
 */
package com.seldano.cardmade.Util;

import android.content.Context;

public class Utils {

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
