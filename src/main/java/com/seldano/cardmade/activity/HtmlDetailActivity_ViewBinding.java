/*
 * ButterKnife binding for HtmlDetailActivity that fills the title, the about_webview container and
 * right_btn, and sends taps on back to a no-argument onClick(). unbind nulls the four fields,
 * detaches the back listener and throws if it is called twice.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

/**
 * Binds HtmlDetailActivity's title bar and web view parent; back goes to onClick().
 */
public class HtmlDetailActivity_ViewBinding implements Unbinder {
  private HtmlDetailActivity target;

  private View view2131689612;

  @UiThread
  public HtmlDetailActivity_ViewBinding(final HtmlDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view2131689612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on, because the activity's onClick takes no
        // parameters.
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    // about_webview is bound as a RelativeLayout, so any other view type under that id makes the
    // cast throw.
    target.aboutWebview = Utils.findRequiredViewAsType(source, R.id.about_webview, "field 'aboutWebview'", RelativeLayout.class);
    // right_btn gets no listener from this binding.
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTv = null;
    target.aboutWebview = null;
    target.rightBtn = null;

    view2131689612.setOnClickListener(null);
    view2131689612 = null;
  }
}
