/*
 * Looks up RecommendActivity's titles, banner, hot and jingxuan card slots, container and
 * right_btn in source, and assigns them to the activity's twelve view fields. Seven of these views
 * get a debouncing listener that passes the tapped view to onClick(View). Those seven are also
 * kept in this binding's view fields, which are the only way unbind can reach them to remove the
 * listeners. unbind nulls all twelve activity fields first, then detaches each listener, and
 * throws if it runs a second time.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;
import com.youth.banner.Banner;

/**
 * Binds RecommendActivity's own views; the six card slots and right_btn go to onClick(View).
 */
public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  /**
   * There is one field per clickable view, in the order they are bound: the three hot slots, the
   * three jingxuan slots, then right_btn last.
   */
  private View view2131689681;

  private View view2131689682;

  private View view2131689683;

  private View view2131689685;

  private View view2131689686;

  private View view2131689687;

  private View view2131689614;

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.hot_title, "field 'hotTitle'", TextView.class);
    target.jingxuanTitle = Utils.findRequiredViewAsType(source, R.id.jingxuan_title, "field 'jingxuanTitle'", TextView.class);
    // The banner is typed as the library's Banner class, so a view of another type under this id
    // fails the lookup.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'bannerView'", Banner.class);
    // hotAll gets no listener; only the three hot_*_all slots below do.
    target.hotAll = Utils.findRequiredViewAsType(source, R.id.hot_all, "field 'hotAll'", LinearLayout.class);
    // Slot lookups pass a message naming both the field and onClick, which goes into the exception
    // if hot_one_all is missing.
    view = Utils.findRequiredView(source, R.id.hot_one_all, "field 'hotOneAllLL' and method 'onClick'");
    target.hotOneAllLL = Utils.castView(view, R.id.hot_one_all, "field 'hotOneAllLL'", LinearLayout.class);
    view2131689681 = view;
    // All seven listeners forward p0, the tapped view, to the same onClick(View), so one method
    // serves every slot and right_btn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_two_all, "field 'hotTwoAllLL' and method 'onClick'");
    target.hotTwoAllLL = Utils.castView(view, R.id.hot_two_all, "field 'hotTwoAllLL'", LinearLayout.class);
    view2131689682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_three_all, "field 'hotThreeAllLL' and method 'onClick'");
    target.hotThreeAllLL = Utils.castView(view, R.id.hot_three_all, "field 'hotThreeAllLL'", LinearLayout.class);
    view2131689683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxuan_one_all, "field 'jingxuanOneAllLL' and method 'onClick'");
    target.jingxuanOneAllLL = Utils.castView(view, R.id.jingxuan_one_all, "field 'jingxuanOneAllLL'", LinearLayout.class);
    view2131689685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxuan_two_all, "field 'jingxuanTwoAllLL' and method 'onClick'");
    target.jingxuanTwoAllLL = Utils.castView(view, R.id.jingxuan_two_all, "field 'jingxuanTwoAllLL'", LinearLayout.class);
    view2131689686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jingxuan_three_all, "field 'jingxuanThreeAllLL' and method 'onClick'");
    target.jingxuanThreeAllLL = Utils.castView(view, R.id.jingxuan_three_all, "field 'jingxuanThreeAllLL'", LinearLayout.class);
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // container is bound only as a field, so no view field here keeps it.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The resource id right_btn feeds the activity field rightBt; the two names differ, and both
    // are used as written.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBt' and method 'onClick'");
    target.rightBt = Utils.castView(view, R.id.right_btn, "field 'rightBt'", ImageButton.class);
    view2131689614 = view;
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
    RecommendActivity target = this.target;
    // target doubles as the bound flag, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotTitle = null;
    target.jingxuanTitle = null;
    target.bannerView = null;
    target.hotAll = null;
    target.hotOneAllLL = null;
    target.hotTwoAllLL = null;
    target.hotThreeAllLL = null;
    target.jingxuanOneAllLL = null;
    target.jingxuanTwoAllLL = null;
    target.jingxuanThreeAllLL = null;
    target.container = null;
    target.rightBt = null;

    // Detaching goes through the binding's own view fields, because the activity fields were
    // already nulled above.
    view2131689681.setOnClickListener(null);
    view2131689681 = null;
    view2131689682.setOnClickListener(null);
    view2131689682 = null;
    view2131689683.setOnClickListener(null);
    view2131689683 = null;
    view2131689685.setOnClickListener(null);
    view2131689685 = null;
    view2131689686.setOnClickListener(null);
    view2131689686 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689614.setOnClickListener(null);
    view2131689614 = null;
  }
}
