/*
 * Binds each picture URL of a refund application to its item view and, on a tap, opens a preview
 * of all the pictures starting at the tapped one.
 */
package com.valvitor.feiteng.module.order;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.ImageUtil;

import java.util.ArrayList;

/**
 * The pictures of a refund application; a tap previews them.
 */
class RefundImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    RefundImageAdapter() {
        super(R.layout.item_refund_image);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is copied into a new ArrayList for the preview, and the
                // preview opens at the tapped position.
                ImageUtil.previewImage(mContext, new ArrayList<>(getData()), position, true);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The item layout's root view is itself the SimpleDraweeView, so itemView is cast directly
        // rather than looking up a child.
        FrescoUtil.setImage((SimpleDraweeView) helper.itemView, item);
    }
}
