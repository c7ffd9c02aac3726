/*
 * Binds the views of a join-group screen to the fields of a JoinGroupActivity and routes taps on
 * five of them to the activity's handler methods, then undoes both on unbind. The constructor
 * looks up every id in the source view and casts each to its declared widget type. It keeps each
 * clickable view in a private field so unbind can later detach its listener. unbind may run only
 * once after the constructor: it nulls the activity's fields, clears the listeners and finally
 * drops the target reference.
 */
package com.valvitor.feiteng.module.groupBuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.component.CountDownGray;

/**
 * Holds the binding between one activity instance and its views; after unbind the instance cannot
 * be reused.
 */
public class JoinGroupActivity_ViewBinding<T extends JoinGroupActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; the null check in unbind relies on
   * this field.
   */
  protected T target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners; the activity
   * itself holds them as cast fields.
   */
  private View productAuthLayoutView;
  private View tvQrCodeView;
  private View layoutProductNameView;
  private View layoutRuleView;
  private View layoutQrCodeView;

  /**
   * Must run on the UI thread, with source being the activity's root view. Any id that is absent
   * or has the wrong widget type makes the lookup throw, so the layout must contain every view
   * listed here.
   */
  @UiThread
  public JoinGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutProduct = Utils.findRequiredViewAsType(source, R.id.layoutProduct, "field 'mLayoutProduct'", FrameLayout.class);
    // Clickable views are first found as a plain View and then cast for the field. This lets the
    // same reference be stored and given a listener; the description names both the field and the
    // handler for the error message.
    view = Utils.findRequiredView(source, R.id.productAuthLayout, "field 'mProductAuthLayout' and method 'onShowAuth'");
    target.mProductAuthLayout = Utils.castView(view, R.id.productAuthLayout, "field 'mProductAuthLayout'", LinearLayout.class);
    productAuthLayoutView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // handled, so onShowAuth is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAuth();
      }
    });
    target.mLayoutAvatars = Utils.findRequiredViewAsType(source, R.id.layoutAvatars, "field 'mLayoutAvatars'", LinearLayout.class);
    target.mTvJoinGroup = Utils.findRequiredViewAsType(source, R.id.tvJoinGroup, "field 'mTvJoinGroup'", TextView.class);
    // The field is typed as the app's CountDownGray, so the view under countDownView must be that
    // class or the cast throws.
    target.mCountDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'mCountDownView'", CountDownGray.class);
    target.mLayoutGroupCountDown = Utils.findRequiredViewAsType(source, R.id.layoutGroupCountDown, "field 'mLayoutGroupCountDown'", LinearLayout.class);
    // The QR-code text here and the QR-code layout further down both call onShowQrCode, so a tap
    // on either runs the same action.
    view = Utils.findRequiredView(source, R.id.tvQrCode, "field 'mTvQrCode' and method 'onShowQrCode'");
    target.mTvQrCode = Utils.castView(view, R.id.tvQrCode, "field 'mTvQrCode'", TextView.class);
    tvQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowQrCode();
      }
    });
    target.mTvTitleSucceed = Utils.findRequiredViewAsType(source, R.id.tvTitleSucceed, "field 'mTvTitleSucceed'", TextView.class);
    target.mTvTitleWait = Utils.findRequiredViewAsType(source, R.id.tvTitleWait, "field 'mTvTitleWait'", TextView.class);
    target.mLayoutTitleWait = Utils.findRequiredViewAsType(source, R.id.layoutTitleWait, "field 'mLayoutTitleWait'", RelativeLayout.class);
    // A tap on the product-name layout goes to onViewClicked, which is the only handler with that
    // name in this binding.
    view = Utils.findRequiredView(source, R.id.layoutProductName, "field 'mLayoutProductName' and method 'onViewClicked'");
    target.mLayoutProductName = Utils.castView(view, R.id.layoutProductName, "field 'mLayoutProductName'", LinearLayout.class);
    layoutProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mLayoutProductInfo = Utils.findRequiredViewAsType(source, R.id.layoutProductInfo, "field 'mLayoutProductInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutRule, "field 'mLayoutRule' and method 'onShowRule'");
    target.mLayoutRule = Utils.castView(view, R.id.layoutRule, "field 'mLayoutRule'", LinearLayout.class);
    layoutRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowRule();
      }
    });
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'mTvProductName'", TextView.class);
    target.mLayoutGroup = Utils.findRequiredViewAsType(source, R.id.layoutGroup, "field 'mLayoutGroup'", LinearLayout.class);
    target.mLayoutKaken = Utils.findRequiredViewAsType(source, R.id.layoutKaken, "field 'mLayoutKaken'", LinearLayout.class);
    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.ivQrcode, "field 'mIvQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutQrCode, "field 'mLayoutQrCode' and method 'onShowQrCode'");
    target.mLayoutQrCode = Utils.castView(view, R.id.layoutQrCode, "field 'mLayoutQrCode'", RelativeLayout.class);
    layoutQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowQrCode();
      }
    });
    target.mTvProductAuth1 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth1, "field 'mTvProductAuth1'", TextView.class);
    target.mTvProductAuth2 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth2, "field 'mTvProductAuth2'", TextView.class);
    target.mTvProductAuth3 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth3, "field 'mTvProductAuth3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check on a local copy makes a second unbind throw instead of passing silently.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from referring to views after teardown; the fields
    // must be bound again before any further use.
    target.mLayoutProduct = null;
    target.mProductAuthLayout = null;
    target.mLayoutAvatars = null;
    target.mTvJoinGroup = null;
    target.mCountDownView = null;
    target.mLayoutGroupCountDown = null;
    target.mTvQrCode = null;
    target.mTvTitleSucceed = null;
    target.mTvTitleWait = null;
    target.mLayoutTitleWait = null;
    target.mLayoutProductName = null;
    target.mLayoutProductInfo = null;
    target.mLayoutRule = null;
    target.mTvProductName = null;
    target.mLayoutGroup = null;
    target.mLayoutKaken = null;
    target.mIvQrcode = null;
    target.mLayoutQrCode = null;
    target.mTvProductAuth1 = null;
    target.mTvProductAuth2 = null;
    target.mTvProductAuth3 = null;

    // The anonymous listeners capture the target, so removing them stops the views from keeping
    // the activity reachable. Each listener is cleared before its private reference is dropped.
    productAuthLayoutView.setOnClickListener(null);
    productAuthLayoutView = null;
    tvQrCodeView.setOnClickListener(null);
    tvQrCodeView = null;
    layoutProductNameView.setOnClickListener(null);
    layoutProductNameView = null;
    layoutRuleView.setOnClickListener(null);
    layoutRuleView = null;
    layoutQrCodeView.setOnClickListener(null);
    layoutQrCodeView = null;

    // This is the last step; from here on this binding counts as cleared.
    this.target = null;
  }
}
