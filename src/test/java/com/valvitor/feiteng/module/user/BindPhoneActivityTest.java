/*
 * Checks phone binding and password setting. Binding sends a code to the new phone and disables
 * the code button with a 60-second countdown. It then binds with the texted code and passwords,
 * closes the screen and updates the session phone; after sixty seconds of looper time the button
 * is usable again. Setting a password is refused for empty fields, for unequal passwords and for a
 * wrong code. It succeeds only with the texted code and matching passwords.
 */
package com.valvitor.feiteng.module.user;

import android.widget.EditText;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.shared.util.SessionUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BindPhoneActivityTest extends ServerTest {

    /**
     * Shared helper; ProfileActivityTest imports it to fill its text fields.
     */
    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void bindsANewPhoneWithTheTextedCodeWhileTheButtonCountsDown() {
        login("13800000002");
        BindPhoneActivity activity = start(BindPhoneActivity.class);
        type(activity, R.id.newPhoneEt, "13900009999");
        click(activity.findViewById(R.id.captchaBtn));
        TextView captchaBtn = activity.findViewById(R.id.captchaBtn);
        assertFalse(captchaBtn.isEnabled());
        // The countdown starts at 60 seconds right away, and the button stays disabled while it
        // runs.
        assertEquals("60s", captchaBtn.getText().toString());

        type(activity, R.id.captchaEt, textedCode("13900009999"));
        type(activity, R.id.passwordEt, "654321");
        type(activity, R.id.rePasswordEt, "654321");
        click(activity.findViewById(R.id.bindBtn));
        assertTrue(activity.isFinishing());
        // A successful bind also updates the session user's phone, not only the server record.
        assertEquals("13900009999", SessionUtil.getInstance().getLoginUser().phone);

        // The countdown keeps running after the screen finishes; sixty seconds of looper time
        // restores the button and its label.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(captchaBtn.isEnabled());
        assertEquals("获取验证码", captchaBtn.getText().toString());
    }

    @Test
    public void setPasswordRefusesEmptyFieldsUnequalPasswordsAndAWrongCode() {
        login("13800000001");
        SetPasswordActivity activity = start(SetPasswordActivity.class);
        // The screen shows the session user's phone, which is where the code is sent.
        assertEquals("13800000001", text(activity, R.id.tvPhone));
        click(activity.findViewById(R.id.editBtn));
        // With every field empty, the screen refuses with the "fill in everything" toast.
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.captchaBtn));
        String code = textedCode("13800000001");
        type(activity, R.id.captchaEt, code);
        type(activity, R.id.newPasswordEt, "111111");
        type(activity, R.id.surePasswordEt, "222222");
        click(activity.findViewById(R.id.editBtn));
        // The passwords differ while the code is correct, so the mismatch toast comes from the
        // password comparison.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.surePasswordEt, "111111");
        // Picks a code that is sure to differ from the texted one: if the texted code is 000000 it
        // types 000001, otherwise 000000.
        type(activity, R.id.captchaEt, code.equals("000000") ? "000001" : "000000");
        click(activity.findViewById(R.id.editBtn));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the screen open so the user can retry.
        assertFalse(activity.isFinishing());

        type(activity, R.id.captchaEt, code);
        click(activity.findViewById(R.id.editBtn));
        assertTrue(activity.isFinishing());
    }
}
