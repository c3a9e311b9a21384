/*
 * Wires DiyActivity's annotated fields to views found by id under a root view, and sends
 * start-button clicks to DiyActivity.onClick through a debouncing listener. The one-argument
 * constructor uses the activity's window decor view as the root. unbind nulls every field and
 * removes the click listener. It may run only once: a second call throws IllegalStateException
 * because target has already been cleared.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class DiyActivity_ViewBinding implements Unbinder {
  private DiyActivity target;

  /**
   * Keeps the start button so unbind can remove its click listener.
   */
  private View view2131689654;

  @UiThread
  public DiyActivity_ViewBinding(DiyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiyActivity_ViewBinding(final DiyActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.adsall, "field 'container'", RelativeLayout.class);
    // The start button is found once and then cast separately, because it needs both the field
    // assignment and a click listener.
    view = Utils.findRequiredView(source, R.id.start_bt, "field 'startBt' and method 'onClick'");
    target.startBt = Utils.castView(view, R.id.start_bt, "field 'startBt'", Button.class);
    view2131689654 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.dis = Utils.findRequiredViewAsType(source, R.id.dis, "field 'dis'", TextView.class);
    target.image_dis = Utils.findRequiredViewAsType(source, R.id.image_dis, "field 'image_dis'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
    target.container = null;
    target.startBt = null;
    target.dis = null;
    target.image_dis = null;

    view2131689654.setOnClickListener(null);
    view2131689654 = null;
  }
}
