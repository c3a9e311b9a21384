/*
 * ButterKnife binding for HekaDetailActivity. Required views are looked up by id and cast into the
 * activity's fields, including a GlideImageView for the card front and a CircleProgressView. back,
 * start_made, user_guide and right_btn each get a debouncing listener that forwards to the single
 * onClick(View), so the activity must switch on the view id. unbind nulls the nine fields, clears
 * the four listeners, and throws on a second call.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;
import com.sunfusheng.glideimageview.GlideImageView;
import com.sunfusheng.glideimageview.progress.CircleProgressView;

/**
 * Binds HekaDetailActivity's views and routes start_made, back, user_guide and right_btn to
 * onClick(View).
 */
public class HekaDetailActivity_ViewBinding implements Unbinder {
  private HekaDetailActivity target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131689612;

  private View view2131689657;

  private View view2131689658;

  private View view2131689614;

  @UiThread
  public HekaDetailActivity_ViewBinding(final HekaDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException with the quoted field description, so the detail
    // layout must hold all of these views.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view2131689612 = view;
    // Debouncing drops repeat taps until the re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    // card_front must be a GlideImageView in the layout, because findRequiredViewAsType throws
    // IllegalStateException for any other view type.
    target.cardFrontIV = Utils.findRequiredViewAsType(source, R.id.card_front, "field 'cardFrontIV'", GlideImageView.class);
    target.userNumberTV = Utils.findRequiredViewAsType(source, R.id.user_number, "field 'userNumberTV'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_made, "field 'startMadeBT' and method 'onClick'");
    target.startMadeBT = Utils.castView(view, R.id.start_made, "field 'startMadeBT'", Button.class);
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_guide, "field 'userGuide' and method 'onClick'");
    target.userGuide = Utils.castView(view, R.id.user_guide, "field 'userGuide'", TextView.class);
    view2131689658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // progressView is bound only as a field, and nothing in this binding drives its progress.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircleProgressView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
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
    HekaDetailActivity target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleTV = null;
    target.cardFrontIV = null;
    target.userNumberTV = null;
    target.line1 = null;
    target.startMadeBT = null;
    target.userGuide = null;
    target.progressView = null;
    target.rightBtn = null;

    // Clearing the listeners releases the anonymous classes that hold the final target reference.
    view2131689612.setOnClickListener(null);
    view2131689612 = null;
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
    view2131689658.setOnClickListener(null);
    view2131689658 = null;
    view2131689614.setOnClickListener(null);
    view2131689614 = null;
  }
}
