/*
 * A text button that asks IUserService.getCaptcha to send a code to the given phone.
 * BaseRequestListener's Activity constructor shows a loading indicator during the request. On
 * success startCountDown disables the button, shows the seconds left each tick, and restores the
 * saved label and enabled state when the minute is up.
 */
package com.valvitor.feiteng.shared.component;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IUserService;
import com.valvitor.feiteng.shared.util.ToastUtil;

/**
 * "Get code" button: once the code is sent it counts down a minute and can't be pressed meanwhile.
 */
public class CaptchaBtn extends AppCompatTextView {
    private static final int SECONDS = 60;

    public CaptchaBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Has the server send a code to the phone, then starts the countdown.
     */
    public void send(String phone) {
        if (TextUtils.isEmpty(phone)) {
            // A null or empty phone stops here with a toast, and no request is sent.
            ToastUtil.error("请输入手机号");
            return;
        }
        // BaseRequestListener(Activity) needs an Activity, so the button's context must be one or
        // the cast throws. A failed request falls to the inherited onError, which toasts the error
        // message, and leaves the button enabled.
        APIManager.startRequest(ServiceManager.getInstance().createService(IUserService.class).getCaptcha(phone),
                new BaseRequestListener<Object>((Activity) getContext()) {
                    @Override
                    public void onSuccess(Object result) {
                        startCountDown();
                    }
                });
    }

    public void startCountDown() {
        // Saved before the first tick overwrites it, so onFinish can put the original label back.
        final CharSequence text = getText();
        // While disabled, taps don't reach the button's click listener until onFinish.
        setEnabled(false);
        new CountDownTimer(SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up: 60,000 ms left shows 60s, 59,400 ms shows 60s, and 58,001 ms shows
                // 59s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(text);
                setEnabled(true);
            }
        }.start();
    }
}
