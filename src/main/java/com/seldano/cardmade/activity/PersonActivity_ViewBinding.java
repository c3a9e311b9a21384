/*
 * Looks up PersonActivity's profile views and setting rows in source and assigns them to the
 * activity's fields. Seven clickable views get a debouncing listener that forwards the tapped view
 * to onClick(View). Each of those seven is also held in one of this binding's view fields so
 * unbind can detach its listener later. unbind nulls the ten activity fields, then removes the
 * seven listeners, and may run only once.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

/**
 * Binds PersonActivity's own views; the setting rows and my_version go to
 * onClick(View).
 */
public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  /**
   * The seven view fields match the seven listeners one to one. Each is assigned in the
   * constructor and cleared in unbind, so a new clickable row needs a field here, an assignment
   * there and a clearing pair in unbind.
   */
  private View view2131689697;

  private View view2131689700;

  private View view2131689705;

  private View view2131689701;

  private View view2131689702;

  private View view2131689704;

  private View view2131689703;

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup, so it is copied into a field before the next
    // lookup replaces it.
    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    // The error text names both the field and the method, since first is bound to both.
    view = Utils.findRequiredView(source, R.id.first, "field 'first' and method 'onClick'");
    target.first = Utils.castView(view, R.id.first, "field 'first'", RelativeLayout.class);
    view2131689697 = view;
    // All seven listeners call the same onClick(View) with p0, the tapped view, which is how one
    // method serves every row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_sajiao, "field 'mySajiao' and method 'onClick'");
    target.mySajiao = Utils.castView(view, R.id.my_sajiao, "field 'mySajiao'", RelativeLayout.class);
    view2131689700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_guide, "field 'my_guide' and method 'onClick'");
    target.my_guide = Utils.castView(view, R.id.my_guide, "field 'my_guide'", RelativeLayout.class);
    view2131689705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_mengzhao, "field 'myMengzhao' and method 'onClick'");
    target.myMengzhao = Utils.castView(view, R.id.my_mengzhao, "field 'myMengzhao'", RelativeLayout.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_comment, "field 'myComment' and method 'onClick'");
    target.myComment = Utils.castView(view, R.id.my_comment, "field 'myComment'", RelativeLayout.class);
    view2131689702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_advice, "field 'myAdvice' and method 'onClick'");
    target.myAdvice = Utils.castView(view, R.id.my_advice, "field 'myAdvice'", RelativeLayout.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // container is only looked up and gets no listener, so no view field here keeps it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // my_version is clickable but not stored on the activity; view2131689703 is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.my_version, "method 'onClick'");
    view2131689703 = view;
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
    PersonActivity target = this.target;
    // A second unbind fails here because the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.level = null;
    target.first = null;
    target.mySajiao = null;
    target.my_guide = null;
    target.myMengzhao = null;
    target.myComment = null;
    target.myAdvice = null;
    target.container = null;

    // Listeners are cleared through this binding's own view fields, since the activity fields were
    // nulled above and my_version never had one.
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689700.setOnClickListener(null);
    view2131689700 = null;
    view2131689705.setOnClickListener(null);
    view2131689705 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689702.setOnClickListener(null);
    view2131689702 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
  }
}
