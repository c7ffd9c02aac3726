/*
 * Shows the WeChat avatar and name passed in the extras and signs up with a typed phone, SMS code
 * and invitation code. The same extras are sent as the new account's nickname and avatar. No
 * password is asked for, so null goes into both the form check's password pair and the request's
 * password slot. Success is handled by the same AccountHelper.signedUp listener that
 * RegisterActivity uses.
 */
package com.valvitor.feiteng.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.component.CaptchaBtn;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.util.FrescoUtil;

import static com.valvitor.feiteng.module.user.AccountHelper.text;

/**
 * Finishes a WeChat sign-up: the WeChat avatar and name (extras "headImage", "nickName") with a
 * phone checked by a code and an invitation code.
 */
public class WxRegisterActivity extends BaseActivity {
    @BindView(R.id.ivAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.newPhoneEt)
    EditText mNewPhoneEt;
    @BindView(R.id.captchaEt)
    EditText mCaptchaEt;
    @BindView(R.id.captchaBtn)
    CaptchaBtn mCaptchaBtn;
    @BindView(R.id.etInvitationCode)
    EditText mEtInvitationCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_register);
        ButterKnife.bind(this);
        setTitle("完善信息");
        setLeftBlack();
        FrescoUtil.setImage(mIvAvatar, getIntent().getStringExtra("headImage"));
        mTvName.setText(getIntent().getStringExtra("nickName"));
    }

    @OnClick(R.id.captchaBtn)
    void onMTvGetMsgClicked() {
        // The code is sent to the number in the phone field at the moment of the tap.
        mCaptchaBtn.send(text(mNewPhoneEt));
    }

    @OnClick(R.id.tvSubmit)
    void onViewClicked() {
        String phone = text(mNewPhoneEt);
        String captcha = text(mCaptchaEt);
        String code = text(mEtInvitationCode);
        // The invitation code is passed to checkForm along with the phone and the code; a false
        // result stops the request.
        if (!AccountHelper.checkForm(null, null, phone, captcha, code)) {
            return;
        }
        APIManager.startRequest(AccountHelper.service().register(phone, captcha, null, code, null,
                getIntent().getStringExtra("nickName"), getIntent().getStringExtra("headImage")), AccountHelper.signedUp(this));
    }
}
