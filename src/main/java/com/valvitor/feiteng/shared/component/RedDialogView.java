/*
 * A LinearLayout that inflates its own layout into itself and binds the child views with
 * ButterKnife. It shows a red-packet count in its title and reports taps on the close or ad image
 * through one caller-supplied listener.
 */
package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.redPacket.RedPacketListActivity;
import com.valvitor.feiteng.shared.bean.MainAdModel;
import com.valvitor.feiteng.shared.bean.RedDialog;

public class RedDialogView extends LinearLayout {


  @BindView(R.id.ivClose)
  ImageView mIvClose;

  @BindView(R.id.layoutMainAd)
  LinearLayout mLayoutMainAd;

  @BindView(R.id.ivAd)
  ImageView mIvAd;
  @BindView(R.id.tvTitle)
  TextView mTvTitle;


  private MainAdModel mResult;
  private OnClickListener mListener;

  public RedDialogView(Context context) {
    this(context, null);
  }

  public RedDialogView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inflate(getContext(), R.layout.view_red_dialog, this);
    ButterKnife.bind(this);
  }

  public void setCloseClickListener(OnClickListener listener) {
    mListener = listener;
  }

  @OnClick(R.id.ivClose)
  public void onClose() {
    // With no listener set, a close tap does nothing.
    if (mListener != null) {
      mListener.onClick(mIvClose);
    }
  }

  @OnClick(R.id.ivAd)
  public void onAdClicked() {
    // An ad tap also reports mIvClose as the clicked view, so the listener sees the same view as
    // for a close tap. The list screen opens whether or not a listener is set.
    if (mListener != null) {
      mListener.onClick(mIvClose);
    }

    getContext().startActivity(new Intent(getContext(), RedPacketListActivity.class));
  }

  public void setData(RedDialog result) {
    // redEnvelopeNum must be an integer type to fill %d, and a null result throws before any text
    // is set.
    mTvTitle.setText(String.format("恭喜您！\n 获得%d个红包", result.redEnvelopeNum));
  }
}
