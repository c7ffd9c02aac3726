/*
 * Logs in with phone and password, or opens sign-up for a result. A successful login stores the
 * user in the session, posts loginSuccess on the event bus and closes. A sign-up that returns
 * RESULT_OK closes this screen as well.
 */
package com.valvitor.feiteng.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IUserService;
import com.valvitor.feiteng.shared.util.SessionUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Phone and password login; on success the user is kept in the session and loginSuccess is posted.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request code that matches the sign-up result in onActivityResult.
     */
    private static final int REQUEST_REGISTER = 1;
    /**
     * Found by id in onCreate rather than bound.
     */
    private EditText mEtPhone;
    private EditText mEtPassword;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        setLeftBlack();
        mEtPhone = findViewById(R.id.etPhone);
        mEtPassword = findViewById(R.id.etPassword);
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        findViewById(R.id.tvRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so that a finished sign-up can close this screen too.
                startActivityForResult(new Intent(LoginActivity.this, NewRegisterActivity.class), REQUEST_REGISTER);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // signed up is logged in
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            // Any other result, such as Back from sign-up, leaves the login screen open.
            finish();
        }
    }

    private void login() {
        IUserService service = ServiceManager.getInstance().createService(IUserService.class);
        // Sends both box texts as typed, without trimming.
        APIManager.startRequest(service.login(mEtPhone.getText().toString(), mEtPassword.getText().toString()),
                new BaseRequestListener<User>(this) {
                    @Override
                    public void onSuccess(User result) {
                        SessionUtil.getInstance().setLoginUser(result);
                        // Posted after the session is set, so subscribers that read the session
                        // see the new user.
                        EventBus.getDefault().post(new EventMessage(Event.loginSuccess));
                        finish();
                    }
                });
    }
}
