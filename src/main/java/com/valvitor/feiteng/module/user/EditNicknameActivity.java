/*
 * Edits the logged-in user's nickname. The box starts with the session's current nickname, and
 * confirm sends the trimmed new one. Once the server accepts it, the new nickname is written into
 * the session user and the screen closes.
 */
package com.valvitor.feiteng.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;

public class EditNicknameActivity extends BaseActivity {
    @BindView(R.id.nicknameEt)
    EditText mNicknameEt;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        ButterKnife.bind(this);
        setTitle("修改昵称");
        setLeftBlack();
        // Needs a logged-in user in the session.
        mNicknameEt.setText(SessionUtil.getInstance().getLoginUser().nickName);
    }

    @OnClick(R.id.confirmBtn)
    void onConfirm() {
        final String nickname = AccountHelper.text(mNicknameEt);
        // Blank input counts as empty after trimming, so no request is sent.
        if (nickname.isEmpty()) {
            ToastUtil.error("请输入昵称");
            return;
        }
        APIManager.startRequest(AccountHelper.service().updateNickname(nickname), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                User user = SessionUtil.getInstance().getLoginUser();
                // The session changes only after success, so a failed request leaves the old
                // nickname in place.
                user.nickName = nickname;
                SessionUtil.getInstance().setLoginUser(user);
                finish();
            }
        });
    }
}
