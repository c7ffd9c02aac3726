/*
 * Binds a StarField's label, star row and name views, plus five star images, from a source view.
 * Each star gets its own debounced listener, but all five call the same changeValue with the
 * tapped view, so the target must tell the stars apart by that argument. The stars are also
 * gathered into mStars in order star0 to star4, so a star's list index equals the digit in its id.
 * unbind clears the four target fields, detaches all five listeners and can run only once.
 */
package com.valvitor.feiteng.shared.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

public class StarField_ViewBinding<T extends StarField> implements Unbinder {
  protected T target;

  private View star0IvView;

  private View star1IvView;

  private View star2IvView;

  private View star3IvView;

  private View star4IvView;

  @UiThread
  public StarField_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLabelTv = Utils.findRequiredViewAsType(source, R.id.labelTv, "field 'mLabelTv'", TextView.class);
    target.mStarLayout = Utils.findRequiredViewAsType(source, R.id.starLayout, "field 'mStarLayout'", LinearLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'mNameTv'", TextView.class);
    // Only a method is bound to this view, so it is not cast or stored on the target; the
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.star0Iv, "method 'changeValue'");
    star0IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the star that was tapped; for example, tapping star2Iv passes that ImageView,
        // which sits at index 2 in mStars.
        target.changeValue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star1Iv, "method 'changeValue'");
    star1IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeValue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star2Iv, "method 'changeValue'");
    star2IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeValue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star3Iv, "method 'changeValue'");
    star3IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeValue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.star4Iv, "method 'changeValue'");
    star4IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeValue(p0);
      }
    });
    // Each star is looked up a second time and cast to ImageView. This returns the same views that
    // received listeners above, and the lookup throws if any of them is not an ImageView.
    target.mStars = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.star0Iv, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star1Iv, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star2Iv, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star3Iv, "field 'mStars'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.star4Iv, "field 'mStars'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLabelTv = null;
    target.mStarLayout = null;
    target.mNameTv = null;
    target.mStars = null;

    star0IvView.setOnClickListener(null);
    star0IvView = null;
    star1IvView.setOnClickListener(null);
    star1IvView = null;
    star2IvView.setOnClickListener(null);
    star2IvView = null;
    star3IvView.setOnClickListener(null);
    star3IvView = null;
    star4IvView.setOnClickListener(null);
    star4IvView = null;

    this.target = null;
  }
}
