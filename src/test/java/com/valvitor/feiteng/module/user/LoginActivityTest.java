/*
 * Checks the login gate and login. UiUtils.checkUserLogin returns false while no one is logged in
 * and starts LoginActivity. Logging in with the right password finishes the login screen, stores
 * the user in SessionUtil and posts a loginSuccess event, after which the same check passes. A
 * wrong password shows the server's message, keeps the screen open and leaves the session logged
 * out.
 */
package com.valvitor.feiteng.module.user;

import android.widget.EditText;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.module.coin.activity.CoinActivityConfigActivity;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTest {
    /**
     * Records each EventMessage event received while the test is registered with EventBus.
     */
    private final List<Event> mEvents = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        mEvents.add(message.getEvent());
    }

    /**
     * Fills phone and password, taps login, then idles so the login request and its response are
     * handled before the caller checks anything.
     */
    private LoginActivity loginWith(String phone, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.etPhone)).setText(phone);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        idle();
        return activity;
    }

    @Test
    public void theLoginGateOpensLoginAndALoginKeepsTheUser() {
        // Any activity can serve as the screen for the gate; this one is only used as the context
        // that launches login.
        CoinActivityConfigActivity screen = Robolectric.setupActivity(CoinActivityConfigActivity.class);
        assertFalse(UiUtils.checkUserLogin(screen));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Registered only for the length of the login, so just the events from it are recorded.
        EventBus.getDefault().register(this);
        LoginActivity activity = loginWith("13800000001", "123456");
        EventBus.getDefault().unregister(this);
        assertTrue(activity.isFinishing());
        assertEquals("13800000001", SessionUtil.getInstance().getLoginUser().phone);
        assertTrue(mEvents.contains(Event.loginSuccess));
        assertTrue(UiUtils.checkUserLogin(screen));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        LoginActivity activity = loginWith("13800000001", "000000");
        // The toast text is the server's own message for a wrong password.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(SessionUtil.getInstance().isLogin());
    }
}
