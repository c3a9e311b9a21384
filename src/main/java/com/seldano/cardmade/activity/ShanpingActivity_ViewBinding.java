/*
 * ButterKnife binding that sets ShanpingActivity.allads from the RelativeLayout with id allads and
 * clears it again on unbind.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class ShanpingActivity_ViewBinding implements Unbinder {
  private ShanpingActivity target;

  @UiThread
  public ShanpingActivity_ViewBinding(ShanpingActivity target) {
    // Looks the views up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShanpingActivity_ViewBinding(ShanpingActivity target, View source) {
    this.target = target;

    target.allads = Utils.findRequiredViewAsType(source, R.id.allads, "field 'allads'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShanpingActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allads = null;
  }
}
