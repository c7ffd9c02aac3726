/*
 * Shows the session user's avatar, nickname, phone and invitation code, and sends each row to its
 * own editing screen. Only the avatar is changed here: a picked image is read, Base64-encoded and
 * uploaded, and the address in the reply is copied into the session user. onResume redraws from
 * the session every time, so edits saved on the other screens show on return without passing
 * results back. Logging out clears the session before posting the logout event, so any subscriber
 * that reloads from the session finds no user.
 */
package com.valvitor.feiteng.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.common.io.ByteStreams;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.address.AddressListActivity;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.util.CSUtils;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;

/**
 * The logged-in user's profile and settings; it shows the session user each time it comes back.
 */
public class ProfileActivity extends BaseActivity {
    /**
     * Request code that lets onActivityResult pick out the image picker's answer; results with any
     * other code are passed over.
     */
    private static final int REQUEST_AVATAR = 1;

    @BindView(R.id.invitationTv)
    TextView mInvitationTv;
    @BindView(R.id.avatarLayout)
    LinearLayout mAvatarLayout;
    @BindView(R.id.nicknameLayout)
    LinearLayout mNicknameLayout;
    @BindView(R.id.phoneLayout)
    LinearLayout mPhoneLayout;
    @BindView(R.id.passwordLayout)
    LinearLayout mPasswordLayout;
    @BindView(R.id.invitationLayout)
    LinearLayout mInvitationLayout;
    @BindView(R.id.addressLayout)
    LinearLayout mAddressLayout;
    @BindView(R.id.layoutCS)
    LinearLayout mLayoutCS;
    @BindView(R.id.aboutUsLayout)
    LinearLayout mAboutUsLayout;
    @BindView(R.id.tvPasswordTips)
    TextView mTvPasswordTips;
    @BindView(R.id.logoutBtn)
    TextView mLogoutBtn;
    @BindView(R.id.tvPassword)
    TextView mTvPassword;
    @BindView(R.id.avatarIv)
    SimpleDraweeView mAvatarIv;
    @BindView(R.id.nicknameTv)
    TextView mNicknameTv;
    @BindView(R.id.phoneTv)
    TextView mPhoneTv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        setTitle("个人资料");
        setLeftBlack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null session user leaves every view as it was instead of clearing it.
        User user = SessionUtil.getInstance().getLoginUser();
        if (user == null) {
            return;
        }
        FrescoUtil.setImageSmall(mAvatarIv, user.headImage);
        mNicknameTv.setText(user.nickName);
        mPhoneTv.setText(user.phone);
        mInvitationTv.setText(user.invitationCode);
    }

    @OnClick(R.id.avatarLayout)
    void changeAvatar() {
        // ACTION_GET_CONTENT with an image MIME type lets any app that offers images answer; the
        // chosen content Uri comes back through onActivityResult.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and empty results all stop here, so no upload
        // starts.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || data == null) {
            return;
        }
        String image;
        // The whole image is read into memory and encoded with NO_WRAP, which gives one line with
        // no line breaks; try-with-resources closes the stream on both paths.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            image = Base64.encodeToString(ByteStreams.toByteArray(in), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            ToastUtil.error("图片读取失败");
            return;
        }
        APIManager.startRequest(AccountHelper.service().updateAvatar(image), new BaseRequestListener<User>(this) {
            @Override
            public void onSuccess(User result) {
                // Only headImage is taken from the reply. The other session fields are kept, and
                // the updated user is stored back so later screens see the new avatar.
                User user = SessionUtil.getInstance().getLoginUser();
                user.headImage = result.headImage;
                SessionUtil.getInstance().setLoginUser(user);
                FrescoUtil.setImageSmall(mAvatarIv, user.headImage);
            }
        });
    }

    @OnClick(R.id.nicknameLayout)
    void editNickname() {
        startActivity(new Intent(this, EditNicknameActivity.class));
    }

    @OnClick(R.id.phoneLayout)
    void editPhone() {
        startActivity(new Intent(this, BindPhoneActivity.class));
    }

    @OnClick(R.id.passwordLayout)
    void editPassword() {
        startActivity(new Intent(this, SetPasswordActivity.class));
    }

    @OnClick(R.id.invitationLayout)
    void onClickInvitation() {
        startActivity(new Intent(this, QRCodeActivity.class));
    }

    @OnClick(R.id.addressLayout)
    void viewAddressList() {
        startActivity(new Intent(this, AddressListActivity.class));
    }

    @OnClick(R.id.layoutCS)
    void goCS() {
        CSUtils.start(this, "个人资料");
    }

    @OnClick(R.id.aboutUsLayout)
    void onClickAboutUs() {
        startActivity(new Intent(this, SubscribeUsActivity.class));
    }

    @OnClick(R.id.logoutBtn)
    void logout() {
        final WJDialog dialog = new WJDialog(this);
        dialog.setContentText("确定退出登录吗？");
        dialog.setCancelText("取消");
        dialog.setConfirmText("退出");
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is cleared before Event.logout is posted because UserCenterFragment
                // reloads on that event and reads the session user when it does. Posted first, the
                // event would make it redraw the old account.
                dialog.dismiss();
                SessionUtil.getInstance().setLoginUser(null);
                EventBus.getDefault().post(new EventMessage(Event.logout));
                finish();
            }
        });
        dialog.show();
    }
}
