/*
 * A member avatar tile for a group buy: it inflates its own layout, binds three image views, and
 * setData switches between a loaded avatar and a no-data placeholder.
 */
package com.valvitor.feiteng.module.groupBuy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.util.FrescoUtil;

public class JoinGroupAvatarView extends RelativeLayout {
  @BindView(R.id.ivAvatar)
  SimpleDraweeView mIvAvatar;
  @BindView(R.id.ivTag)
  ImageView mIvTag;
  @BindView(R.id.ivAvatarNoData)
  ImageView mIvAvatarNoData;

  @SuppressLint("ResourceAsColor")
  public JoinGroupAvatarView(@NonNull Context context) {
    super(context);
    inflate(context, R.layout.view_join_group_avatar, this);
    // Binding must follow inflate, because it looks up the ids among the children that inflate has
    // just added.
    ButterKnife.bind(this);
  }

  public void setData(GroupBuyModel.JoinMemberEntity entity) {
    // A null entity stands for an empty slot: the tag and avatar are hidden and only the
    // placeholder shows.
    if (null == entity) {
      mIvTag.setVisibility(View.GONE);
      mIvAvatar.setVisibility(View.GONE);
      mIvAvatarNoData.setVisibility(View.VISIBLE);
    } else {
      FrescoUtil.setImageSmall(mIvAvatar, entity.headImage);
      mIvAvatar.setVisibility(View.VISIBLE);
      mIvAvatarNoData.setVisibility(View.GONE);
      // The tag shows only when role equals 1; any other role hides it.
      mIvTag.setVisibility(entity.role == 1 ? View.VISIBLE : View.GONE);
    }
  }
}
