/*
 * Shows the user's invitation QR image, which is fetched from the invite service when the screen
 * is created. From there the user can share the image through the header's right-hand "share"
 * action or tap it for a full-size preview. The request result fills two pieces of state:
 * mInvitationCode, which gates the preview, and mPicArr, which gates sharing. Until the request
 * succeeds, a tap on the image does nothing and the share action only shows a toast.
 */
package com.valvitor.feiteng.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.google.common.collect.Lists;
import com.squareup.picasso.Picasso;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.community.ShareDialogNew;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.InvitationCode;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IInviteService;
import com.valvitor.feiteng.shared.util.ImageUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;

import java.util.ArrayList;

public class QRCodeActivity extends BaseActivity {
    @BindView(R.id.ivQrCode)
    protected ImageView mQrCodeIv;

    /**
     * Null until the request succeeds; preview checks it before opening anything.
     */
    private InvitationCode mInvitationCode;

    /**
     * Image URLs handed to the share dialog. An empty list means the data has not arrived yet.
     */
    private ArrayList<String> mPicArr = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        // Binding must come after setContentView so the ids resolve, and before mQrCodeIv is used
        // below.
        ButterKnife.bind(this);

        showHeader();
        setTitle("我的二维码");
        setLeftBlack();
        getHeaderLayout().setRightText("分享");
        getHeaderLayout().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means the request has not succeeded yet, so the user sees a
                // "waiting for data to load" toast instead of an empty share dialog.
                if (mPicArr.size() == 0) {
                    ToastUtil.error("等待数据加载");
                } else {
                    // The dialog is built now but shown only in the permission callback. If that
                    // callback never fires, nothing appears.
                    ShareDialogNew shareDialog = new ShareDialogNew(true, QRCodeActivity.this, mPicArr, null);
                    requestPermission(new PermissionListener() {
                        @Override
                        public void onSuccess() {
                            shareDialog.show();
                        }
                    });
                }
            }
        });

        // Sizes the image as a 9:16 portrait box based on the screen width. For example, a width
        // of 1080 gives 1080*16/9 = 1920. Multiplying before dividing keeps integer division from
        // losing precision.
        int height = ScreenUtils.getScreenWidth() * 16 / 9;
        mQrCodeIv.getLayoutParams().height = height;
        IInviteService inviteService = ServiceManager.getInstance().createService(IInviteService.class);
        APIManager.startRequest(inviteService.getInvitationCode(), new BaseRequestListener<InvitationCode>(this) {
            @Override
            public void onSuccess(final InvitationCode result) {
                mInvitationCode = result;
                Picasso.with(QRCodeActivity.this).load(result.imgUrl).into(mQrCodeIv);
                // Clearing before adding means a repeated success leaves exactly one URL instead
                // of appending duplicates.
                mPicArr.clear();
                mPicArr.add(result.imgUrl);
            }
        });
    }

    @OnClick(R.id.ivQrCode)
    protected void preview() {
        if (mInvitationCode != null) {
            // Wraps the single URL in a list and opens the preview at index 0.
            ArrayList<String> images = Lists.newArrayList(mInvitationCode.imgUrl);
            ImageUtil.previewImage(this, images, 0, true);
        }
    }
}
