/*
 * Fills the five view fields of HaiBaoAdapter's row holder from an inflated row and sets them back
 * to null on unbind; it attaches no listeners.
 */
package com.seldano.cardmade.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class HaiBaoAdapter$HuaZhanHolder_ViewBinding implements Unbinder {
  private HaiBaoAdapter.HuaZhanHolder target;

  @UiThread
  public HaiBaoAdapter$HuaZhanHolder_ViewBinding(HaiBaoAdapter.HuaZhanHolder target, View source) {
    this.target = target;

    target.templateImage = Utils.findRequiredViewAsType(source, R.id.template_image, "field 'templateImage'", ImageView.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.templateTitle = Utils.findRequiredViewAsType(source, R.id.template_title, "field 'templateTitle'", TextView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", RelativeLayout.class);
    // The userNumber field is bound to the template_sub_title view, not to a view named after the
    // field.
    target.userNumber = Utils.findRequiredViewAsType(source, R.id.template_sub_title, "field 'userNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaiBaoAdapter.HuaZhanHolder target = this.target;
    // Because the first unbind clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateImage = null;
    target.top = null;
    target.templateTitle = null;
    target.viewAll = null;
    target.userNumber = null;
  }
}
