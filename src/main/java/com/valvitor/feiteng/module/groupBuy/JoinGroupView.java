/*
 * A row on the product screen for one open group. It shows the group's avatar and name, how many
 * places are still free and a countdown to its end, and tapping 去拼单 opens JoinGroupActivity for
 * that group's code.
 */
package com.valvitor.feiteng.module.groupBuy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.Product;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.component.CountDown;
import com.valvitor.feiteng.shared.util.FrescoUtil;

/**
 * One open group on the product screen; 去拼单 opens it.
 */
public class JoinGroupView extends LinearLayout {
    private Product.GroupExtEntity.ActivityInfoListEntity mEntity;
    private Product mProduct;
    private SkuInfo mSkuInfo;

    public JoinGroupView(Context context) {
        super(context);
        inflate(context, R.layout.view_join_group, this);
        findViewById(R.id.tvJoin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mEntity is read at click time, so setData must be called before the row is
                // tapped.
                getContext().startActivity(new Intent(getContext(), JoinGroupActivity.class).putExtra("groupCode", mEntity.groupCode));
            }
        });
    }

    public void setData(Product.GroupExtEntity.ActivityInfoListEntity entity) {
        mEntity = entity;
        // Free places are joinMemberNum minus hasJoinMemberCount, so 3 and 1 show 还差2人拼成; the
        // countdown runs to the parsed endDate.
        FrescoUtil.setImageSmall((SimpleDraweeView) findViewById(R.id.ivAvatar), entity.headImage);
        ((TextView) findViewById(R.id.tvName)).setText(entity.nickName);
        ((TextView) findViewById(R.id.tvLack)).setText("还差" + (entity.joinMemberNum - entity.hasJoinMemberCount) + "人拼成");
        ((CountDown) findViewById(R.id.countDown)).start(TimeUtils.string2Date(entity.endDate));
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    public void setSkuinfo(SkuInfo skuInfo) {
        mSkuInfo = skuInfo;
    }
}
