// Stand-in for the GDT ad SDK's SplashAD: a placeholder that counts down 2 s in its container, then dismisses.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {

    /**
     * Each id is ignored and onNoAD is never called, even offline, unlike the SDK, which calls
     * onNoAD when no ad can be fetched.
     */
    public SplashAD(Activity activity, final ViewGroup container, String appId, String posId, final SplashADListener listener) {
        final TextView text = new TextView(activity);
        text.setText("广告");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.LTGRAY);
        container.addView(text, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onADPresent();
            }
        });
        for (int left = 2000; left > 0; left -= 1000) {
            final long millis = left;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    text.setText("广告 " + millis / 1000);
                    listener.onADTick(millis);
                }
            }, 2000 - left);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(text);
                listener.onADDismissed();
            }
        }, 2000);
    }
}
