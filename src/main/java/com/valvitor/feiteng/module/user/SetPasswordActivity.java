/*
 * Sends a code to the session user's phone and, once the form passes, submits the code with the
 * new password and closes. The phone is read from the session when the screen is created and shown
 * in a TextView. The code request uses that number, not anything the user types.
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
import com.valvitor.feiteng.shared.component.CaptchaBtn;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.util.SessionUtil;

import static com.valvitor.feiteng.module.user.AccountHelper.text;

/**
 * Sets the login password, checked by a code sent to the account's phone.
 */
public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.newPasswordEt)
    EditText mNewPasswordEt;
    @BindView(R.id.surePasswordEt)
    EditText mSurePasswordEt;
    @BindView(R.id.tvPhone)
    TextView mTvPhone;
    @BindView(R.id.captchaEt)
    EditText mCaptchaEt;
    @BindView(R.id.captchaBtn)
    CaptchaBtn mCaptchaBtn;
    @BindView(R.id.editBtn)
    TextView mEditBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        setTitle("设置密码");
        setLeftBlack();
        // Needs a logged-in user at creation; the number shown here is the one the code is sent
        // to.
        mTvPhone.setText(SessionUtil.getInstance().getLoginUser().phone);
    }

    @OnClick(R.id.captchaBtn)
    void onViewClicked() {
        mCaptchaBtn.send(mTvPhone.getText().toString());
    }

    @OnClick(R.id.editBtn)
    void onEdit() {
        String captcha = text(mCaptchaEt);
        String password = text(mNewPasswordEt);
        // No phone is passed: the password and its confirmation come first, then the code and the
        // password.
        if (!AccountHelper.checkForm(password, text(mSurePasswordEt), captcha, password)) {
            return;
        }
        APIManager.startRequest(AccountHelper.service().setPassword(captcha, password), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                // Only success closes the screen; on failure it stays open with the typed values.
                finish();
            }
        });
    }
}
