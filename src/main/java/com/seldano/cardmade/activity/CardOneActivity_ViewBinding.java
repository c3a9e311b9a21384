/*
 * ButterKnife binding for CardOneActivity. The constructor looks up each required view in the
 * source tree and casts it into the activity's field. For back, right_btn and save_to_photo it
 * also attaches a debouncing listener that forwards to target.onClick. unbind undoes all of this,
 * nulling every field and detaching the three listeners. It may run only once, because the cleared
 * target makes a second call throw.
 */
package com.seldano.cardmade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldano.cardmade.R;

/**
 * Binds the card views of CardOneActivity; every card layout must hold all of them. back,
 * right_btn and save_to_photo go to onClick(View).
 */
public class CardOneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it is used both to reach the fields and to detect a repeated unbind.
   */
  private CardOneActivity target;

  /**
   * Keeps the back view so unbind can remove its click listener.
   */
  private View view2131689612;

  /**
   * Keeps the right_btn view so unbind can remove its click listener.
   */
  private View view2131689614;

  /**
   * Keeps the save_to_photo view so unbind can remove its click listener.
   */
  private View view2131689630;

  @UiThread
  public CardOneActivity_ViewBinding(final CardOneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent,
    // so every layout used with CardOneActivity must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageButton.class);
    view2131689612 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so a
    // double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn' and method 'onClick'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageButton.class);
    view2131689614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTV'", TextView.class);
    target.jobTV = Utils.findRequiredViewAsType(source, R.id.job, "field 'jobTV'", TextView.class);
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneTV'", TextView.class);
    target.webSiteTV = Utils.findRequiredViewAsType(source, R.id.webSite, "field 'webSiteTV'", TextView.class);
    target.sloganTV = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'sloganTV'", TextView.class);
    target.companyNameTV = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyNameTV'", TextView.class);
    // card_all, card_front and card_back are cast only to ViewGroup, so any container type in the
    // layout is accepted for them.
    target.card_all = Utils.findRequiredViewAsType(source, R.id.card_all, "field 'card_all'", ViewGroup.class);
    target.cardFront = Utils.findRequiredViewAsType(source, R.id.card_front, "field 'cardFront'", ViewGroup.class);
    target.cardBack = Utils.findRequiredViewAsType(source, R.id.card_back, "field 'cardBack'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.save_to_photo, "field 'saveToPhoto' and method 'onClick'");
    target.saveToPhoto = Utils.castView(view, R.id.save_to_photo, "field 'saveToPhoto'", Button.class);
    view2131689630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardOneActivity target = this.target;
    // A second unbind fails here, before it can touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.rightBtn = null;
    target.avatar = null;
    target.nameTV = null;
    target.jobTV = null;
    target.addressTV = null;
    target.emailTV = null;
    target.phoneTV = null;
    target.webSiteTV = null;
    target.sloganTV = null;
    target.companyNameTV = null;
    target.card_all = null;
    target.cardFront = null;
    target.cardBack = null;
    target.saveToPhoto = null;
    target.activityMain = null;

    // Detaching the listeners releases the anonymous classes, which hold the final target
    // reference.
    view2131689612.setOnClickListener(null);
    view2131689612 = null;
    view2131689614.setOnClickListener(null);
    view2131689614 = null;
    view2131689630.setOnClickListener(null);
    view2131689630 = null;
  }
}
