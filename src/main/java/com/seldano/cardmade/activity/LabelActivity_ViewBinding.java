/*
 * Wires LabelActivity's views and clicks when the constructor runs, and undoes all of it in
 * unbind. The constructor finds each view in source and stores it in the activity's fields. It
 * also keeps the two clickable views in this binding's own fields. unbind may run only once, and
 * afterwards the activity's view fields are null.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

/**
 * Binds LabelActivity's own views; back goes to onClick(View), search_bt to onClick().
 */
public class LabelActivity_ViewBinding implements Unbinder {
  private LabelActivity target;

  /**
   * Holds the back view only so that unbind can remove its listener.
   */
  private View view2131689612;

  private View view2131689672;

  @UiThread
  public LabelActivity_ViewBinding(final LabelActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The lookup throws an exception naming this field and method if search_bt is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.search_bt, "field 'searchBt' and method 'onClick'");
    target.searchBt = Utils.castView(view, R.id.search_bt, "field 'searchBt'", Button.class);
    view2131689672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // back gets no activity field, only a listener, so view2131689612 is its only reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view2131689612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchEt = null;
    target.searchBt = null;

    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131689612.setOnClickListener(null);
    view2131689612 = null;
  }
}
