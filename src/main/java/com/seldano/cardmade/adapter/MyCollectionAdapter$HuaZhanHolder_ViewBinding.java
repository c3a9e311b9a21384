/*
 * Binds the image and click-area fields of MyCollectionAdapter's row holder and clears them again
 * on unbind; it sets no listeners.
 */
package com.seldano.cardmade.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

public class MyCollectionAdapter$HuaZhanHolder_ViewBinding implements Unbinder {
  private MyCollectionAdapter.HuaZhanHolder target;

  @UiThread
  public MyCollectionAdapter$HuaZhanHolder_ViewBinding(MyCollectionAdapter.HuaZhanHolder target,
      View source) {
    this.target = target;

    // Both views are required: a missing id or a wrong view type throws, and the message names the
    // field.
    target.templateImage = Utils.findRequiredViewAsType(source, R.id.template_image, "field 'templateImage'", ImageView.class);
    target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first call sets target to null.
    MyCollectionAdapter.HuaZhanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.templateImage = null;
    target.viewAll = null;
  }
}
