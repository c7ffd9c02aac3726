/*
 * Static helpers shared by the account screens. They provide the user service, trimmed field text,
 * a form check that toasts the first failure, the listener that completes a sign-up, the agreement
 * page and a one-line input dialog.
 */
package com.valvitor.feiteng.module.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IUserService;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * What the phone, password and sign-up forms share.
 */
final class AccountHelper {

    /**
     * askInput calls this with the trimmed text, and only when that text is not empty.
     */
    interface InputListener {
        void onInput(String text);
    }

    /**
     * Only static members; no instances are made.
     */
    private AccountHelper() {
    }

    /**
     * Each call asks ServiceManager for the user service.
     */
    static IUserService service() {
        return ServiceManager.getInstance().createService(IUserService.class);
    }

    /**
     * The text is trimmed, so input made only of spaces reads as empty to checkForm and askInput.
     */
    static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /** True when every field is filled and a password equals its confirmation; else a toast says why. */
    static boolean checkForm(String password, String confirmed, String... fields) {
        // Fields are checked before the passwords, so an empty field is reported first.
        for (String field : fields) {
            if (TextUtils.isEmpty(field)) {
                ToastUtil.error("请填写完整信息");
                return false;
            }
        }
        // A null password skips the match, as the code-only sign-up does. For example, "abc"
        // against "abd" fails here, and so does "abc" against null.
        if (password != null && !password.equals(confirmed)) {
            ToastUtil.error("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    /** Keeps the new user in the session, posts loginSuccess and closes the form. */
    static BaseRequestListener<User> signedUp(final Activity activity) {
        return new BaseRequestListener<User>(activity) {
            @Override
            public void onSuccess(User result) {
                SessionUtil.getInstance().setLoginUser(result);
                EventBus.getDefault().post(new EventMessage(Event.loginSuccess));
                // RESULT_OK tells a caller that started the form for a result, such as the login
                // screen, that the user is now logged in.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        };
    }

    static void showAgreement(final Activity activity) {
        APIManager.startRequest(service().getAgreement(), new BaseRequestListener<String>(activity) {
            @Override
            public void onSuccess(String result) {
                // The agreement text is passed to the page as its data, along with the page title.
                activity.startActivity(new Intent(activity, WebDataActivity.class)
                        .putExtra("title", "用户协议").putExtra("data", result));
            }
        });
    }

    /** A one-line input dialog; a filled-in text goes to the listener. */
    static void askInput(Context context, String title, final InputListener listener) {
        final EditText editText = new EditText(context);
        new AlertDialog.Builder(context).setTitle(title).setView(editText).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Empty or blank input is dropped, and the dialog still closes.
                        if (!text(editText).isEmpty()) {
                            listener.onInput(text(editText));
                        }
                    }
                }).show();
    }
}
