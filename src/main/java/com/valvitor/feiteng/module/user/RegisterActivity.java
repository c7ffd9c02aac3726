/*
 * Collects a phone, an SMS code and the password twice, plus an optional inviter looked up by
 * phone or invitation code, and submits a sign-up. The agreement checkbox is the selected state of
 * an image, toggled on each tap and checked only at submit. A successful inviter lookup fills the
 * header card and keeps the member, so its invitation code goes with the request. Success is
 * handled through AccountHelper.signedUp, the same listener the WeChat sign-up uses.
 */
package com.valvitor.feiteng.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.component.CaptchaBtn;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;

import static com.valvitor.feiteng.module.user.AccountHelper.text;

/**
 * Sign-up with phone, code and password under an inviter, once the agreement is accepted.
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.avatarIv)
    SimpleDraweeView mAvatarIv;
    @BindView(R.id.nicknameTv)
    TextView mNicknameTv;
    @BindView(R.id.phoneTv)
    TextView mPhoneTv;
    @BindView(R.id.agreeIv)
    ImageView mAgreeIv;
    @BindView(R.id.captchaBtn)
    CaptchaBtn mCaptchaBtn;
    @BindView(R.id.phoneEt)
    EditText mPhoneEt;
    @BindView(R.id.captchaEt)
    EditText mCaptchaEt;
    @BindView(R.id.passwordEt)
    EditText mPasswordEt;
    @BindView(R.id.confirmedEt)
    EditText mConfirmedEt;

    /**
     * Null until a lookup succeeds; a failed lookup keeps whichever inviter was found before.
     */
    private User mInviter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        setTitle("注册");
        setLeftBlack();
    }

    @OnClick(R.id.agreeIv)
    void changeAgreeStatus() {
        mAgreeIv.setSelected(!mAgreeIv.isSelected());
    }

    @OnClick(R.id.captchaBtn)
    void getCaptcha() {
        mCaptchaBtn.send(text(mPhoneEt));
    }

    @OnClick(R.id.userInfoLayout)
    void showChangeUserInfoDialog() {
        AccountHelper.askInput(this, "邀请人手机号或邀请码", new AccountHelper.InputListener() {
            @Override
            public void onInput(String key) {
                // The typed key goes to getMemberInfo as entered, whether it is a phone number or
                // an invitation code.
                APIManager.startRequest(AccountHelper.service().getMemberInfo(key), new BaseRequestListener<User>(RegisterActivity.this) {
                    @Override
                    public void onSuccess(User result) {
                        mInviter = result;
                        FrescoUtil.setImage(mAvatarIv, result.headImage);
                        mNicknameTv.setText(result.nickName);
                        mPhoneTv.setText(result.phone);
                    }
                });
            }
        });
    }

    @OnClick(R.id.registerBtn)
    void onRegister() {
        String phone = text(mPhoneEt);
        String captcha = text(mCaptchaEt);
        String password = text(mPasswordEt);
        // The password and its confirmation go first, then phone, code and password; a false
        // result stops before the agreement check and the request.
        if (!AccountHelper.checkForm(password, text(mConfirmedEt), phone, captcha, password)) {
            return;
        }
        // The agreement is checked after the form, so form errors are reported first.
        if (!mAgreeIv.isSelected()) {
            ToastUtil.error("请先阅读并同意用户协议");
            return;
        }
        // Without an inviter the invitation code goes as null. The last two slots, null here,
        // carry the WeChat nickname and avatar in WxRegisterActivity.
        APIManager.startRequest(AccountHelper.service().register(phone, captcha, password,
                mInviter == null ? null : mInviter.invitationCode, null, null, null), AccountHelper.signedUp(this));
    }

    @OnClick(R.id.agreementNameTv)
    void onViewClicked() {
        AccountHelper.showAgreement(this);
    }
}
