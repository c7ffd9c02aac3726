/*
 * Drives three sign-up screens against the test server. NewRegisterActivity is reached from the
 * login link, RegisterActivity takes an inviter code and needs the agreement ticked, and
 * WxRegisterActivity gets a WeChat name and avatar as extras. Each flow types a phone, requests a
 * code, types that code back through sendCode and submits. It then checks that the screen finishes
 * and that the session user or the server's users table holds the new account. Refusal toasts for
 * incomplete input and an unticked agreement are checked before the successful submit.
 */
package com.valvitor.feiteng.module.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.shared.util.SessionUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valvitor.feiteng.module.user.BindPhoneActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopServer.find;
import static shopserver.ShopServer.table;

public class RegisterActivityTest extends ServerTest {

    /**
     * Fills the custom EditText of the latest alert dialog and presses its positive button. It
     * then idles, so whatever the button started runs before the caller checks the screen.
     */
    private static void answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The phone is typed before the send button is clicked, and textedCode(phone) is read only
     * after that click, so the code typed is the one sent to that same number.
     */
    private static void sendCode(Activity activity, int phoneId, int buttonId, int codeId, String phone) {
        type(activity, phoneId, phone);
        click(activity.findViewById(buttonId));
        type(activity, codeId, textedCode(phone));
    }

    @Test
    public void theLoginLinkSignsUpWithAStoreFoundNearbyOrByItsCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login.findViewById(R.id.tvRegister));
        // The intent is kept so the same one can be handed back to the login screen with RESULT_OK
        // after registration.
        Intent intent = next(login);
        NewRegisterActivity activity = start(NewRegisterActivity.class, intent);
        // No location is available under the test, so the screen starts with its localize-failed
        // layout visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutLocalizeFail).getVisibility());
        click(activity.findViewById(R.id.tvRegister));
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tvNearStore));
        // Item 1 is the second nearby store; its name is what the store field then shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("云南褚橙直营店", text(activity, R.id.tvStoreName));
        click(activity.findViewById(R.id.tvInvitationCode));
        // An invitation code replaces the store chosen from the nearby list with the store it
        // belongs to.
        answer("MD8001");
        assertEquals("沸腾优选旗舰店", text(activity, R.id.tvStoreName));
        click(activity.findViewById(R.id.tvAgreement));
        assertTrue(next(activity).getStringExtra("data").contains("用户协议"));

        sendCode(activity, R.id.etPhone, R.id.tvGetMsg, R.id.etMsgCode, "13700000001");
        click(activity.findViewById(R.id.tvRegister));
        assertTrue(activity.isFinishing());
        assertEquals("13700000001", SessionUtil.getInstance().getLoginUser().phone);
        // The result is delivered only after the register screen has finished; receiving RESULT_OK
        // for the saved intent is what closes the login screen.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerNeedsTheAgreementAndTakesTheInviter() {
        RegisterActivity activity = start(RegisterActivity.class);
        click(activity.findViewById(R.id.userInfoLayout));
        answer("FT8A3K");
        assertEquals("沸腾小达人", text(activity, R.id.nicknameTv));

        sendCode(activity, R.id.phoneEt, R.id.captchaBtn, R.id.captchaEt, "13700000002");
        type(activity, R.id.passwordEt, "123456");
        type(activity, R.id.confirmedEt, "123456");
        click(activity.findViewById(R.id.registerBtn));
        // Every field is filled but the agreement is unticked, so submitting only toasts and the
        // screen stays open.
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.agreeIv));
        click(activity.findViewById(R.id.registerBtn));
        assertTrue(activity.isFinishing());
        // The code answered at the start is stored on the server's user record as inviterId "u1".
        assertEquals("u1", find(table("users"), "phone", "13700000002").get("inviterId").getAsString());
    }

    @Test
    public void weChatSignUpKeepsTheWeChatName() {
        WxRegisterActivity activity = start(WxRegisterActivity.class, "nickName", "微信用户", "headImage", "http://127.0.0.1:8089/img/wx.png");
        assertEquals("微信用户", text(activity, R.id.tvName));
        sendCode(activity, R.id.newPhoneEt, R.id.captchaBtn, R.id.captchaEt, "13700000003");
        type(activity, R.id.etInvitationCode, "FT9Q2M");
        click(activity.findViewById(R.id.tvSubmit));
        // The nickname comes from the intent extra, not from anything typed on the screen, and it
        // becomes the session user's nickname.
        assertEquals("微信用户", SessionUtil.getInstance().getLoginUser().nickName);
        assertTrue(activity.isFinishing());
    }
}
