// Stand-in for the HighLightGuideView library: dims the screen around a target view and shows a guide image by it until tapped.
package com.jaydenxiao.guider;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class HighLightGuideView extends View {

    private final Activity activity;
    private final Paint dim = new Paint();
    private View target;
    private Drawable guide;

    private HighLightGuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        dim.setColor(0x99000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(HighLightGuideView.this);
            }
        });
        // The target may move after the guide is shown, e.g. when its screen finishes loading.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                invalidate();
            }
        });
    }

    public static HighLightGuideView builder(Activity activity) {
        return new HighLightGuideView(activity);
    }

    public HighLightGuideView addHighLightGuidView(View target, int guideDrawableId) {
        this.target = target;
        guide = activity.getResources().getDrawable(guideDrawableId, null);
        return this;
    }

    /** The target is always highlighted as a rectangle. */
    public HighLightGuideView setHighLightStyle(int style) {
        return this;
    }

    /** Covers the whole window until tapped. */
    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Dims all but the target and draws the guide image centred above it, or below when there is no room. */
    @Override
    protected void onDraw(Canvas canvas) {
        int[] me = new int[2];
        int[] t = new int[2];
        getLocationInWindow(me);
        target.getLocationInWindow(t);
        int left = t[0] - me[0];
        int top = t[1] - me[1];
        int right = left + target.getWidth();
        int bottom = top + target.getHeight();
        canvas.drawRect(0, 0, getWidth(), top, dim);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), dim);
        canvas.drawRect(0, top, left, bottom, dim);
        canvas.drawRect(right, top, getWidth(), bottom, dim);
        int w = guide.getIntrinsicWidth();
        int h = guide.getIntrinsicHeight();
        int x = Math.max(0, Math.min((left + right - w) / 2, getWidth() - w));
        int y = top >= h ? top - h : bottom;
        guide.setBounds(x, y, x + w, y + h);
        guide.draw(canvas);
    }
}
