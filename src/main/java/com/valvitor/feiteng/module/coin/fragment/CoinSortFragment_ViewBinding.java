/*
 * Connects CoinSortFragment's fields to views in the given layout and routes clicks on the four
 * period buttons to selectType, on top of the base list fragment binding. unbind reverses each
 * step, clearing the bound fields and detaching the listeners.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseListFragment_ViewBinding;

public class CoinSortFragment_ViewBinding<T extends CoinSortFragment> extends BaseListFragment_ViewBinding<T> {
  /**
   * The four clickable buttons are held here only so that unbind can detach their listeners.
   */
  private View view2131297159;

  private View view2131297167;

  private View view2131297161;

  private View view2131297166;

  @UiThread
  public CoinSortFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so each
    // period button must exist in the layout.
    view = Utils.findRequiredView(source, R.id.rbDay, "field 'mRbDay' and method 'selectType'");
    target.mRbDay = Utils.castView(view, R.id.rbDay, "field 'mRbDay'", RadioButton.class);
    view2131297159 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap triggers one reload
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbWeek, "field 'mRbWeek' and method 'selectType'");
    target.mRbWeek = Utils.castView(view, R.id.rbWeek, "field 'mRbWeek'", RadioButton.class);
    view2131297167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbMonth, "field 'mRbMonth' and method 'selectType'");
    target.mRbMonth = Utils.castView(view, R.id.rbMonth, "field 'mRbMonth'", RadioButton.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTotal, "field 'mRbTotal' and method 'selectType'");
    target.mRbTotal = Utils.castView(view, R.id.rbTotal, "field 'mRbTotal'", RadioButton.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectType(p0);
      }
    });
    // The group and the three placeholders are bound as fields only, with no click handler.
    target.mRgDate = Utils.findRequiredViewAsType(source, R.id.rgDate, "field 'mRgDate'", RadioGroup.class);
    target.mRbNullWeek = Utils.findRequiredViewAsType(source, R.id.rbNullWeek, "field 'mRbNullWeek'", RadioButton.class);
    target.mRbNullMonth = Utils.findRequiredViewAsType(source, R.id.rbNullMonth, "field 'mRbNullMonth'", RadioButton.class);
    target.mRbNullTotal = Utils.findRequiredViewAsType(source, R.id.rbNullTotal, "field 'mRbNullTotal'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind, so the fields can still be cleared whatever
    // the base unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.mRbDay = null;
    target.mRbWeek = null;
    target.mRbMonth = null;
    target.mRbTotal = null;
    target.mRgDate = null;
    target.mRbNullWeek = null;
    target.mRbNullMonth = null;
    target.mRbNullTotal = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the fragment after unbind.
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
  }
}
