/*
 * Binds a new phone number to the logged-in account. The captcha button is handed the trimmed new
 * number. onBind checks the form and sends the number, code and password. On success it writes the
 * number into the session's user and closes.
 */
package com.valvitor.feiteng.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.component.CaptchaBtn;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.util.SessionUtil;

import static com.valvitor.feiteng.module.user.AccountHelper.text;

/**
 * Binds a new phone number, checked by a text-message code, with a password for it.
 */
public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.newPhoneEt)
    EditText mNewPhoneEt;
    @BindView(R.id.captchaEt)
    EditText mCaptchaEt;
    @BindView(R.id.captchaBtn)
    CaptchaBtn mCaptchaBtn;
    @BindView(R.id.passwordEt)
    EditText mPasswordEt;
    @BindView(R.id.rePasswordEt)
    EditText mRePasswordEt;
    @BindView(R.id.bindBtn)
    TextView mBindBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        setTitle("绑定手机号");
        setLeftBlack();
    }

    @OnClick(R.id.captchaBtn)
    void getCaptcha() {
        // Uses the number exactly as trimmed from the new-phone box.
        mCaptchaBtn.send(text(mNewPhoneEt));
    }

    @OnClick(R.id.bindBtn)
    void onBind() {
        final String phone = text(mNewPhoneEt);
        String captcha = text(mCaptchaEt);
        String password = text(mPasswordEt);
        // password is passed both as the first argument and as a field, so an empty one is caught
        // by the field check before it is compared with the repeat.
        if (!AccountHelper.checkForm(password, text(mRePasswordEt), phone, captcha, password)) {
            return;
        }
        APIManager.startRequest(AccountHelper.service().bindPhone(phone, captcha, password), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                // Expects a logged-in user. Only the phone changes on the session's user, and
                // setLoginUser stores it back.
                User user = SessionUtil.getInstance().getLoginUser();
                user.phone = phone;
                SessionUtil.getInstance().setLoginUser(user);
                finish();
            }
        });
    }
}
