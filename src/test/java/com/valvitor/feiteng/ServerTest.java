package com.valvitor.feiteng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IUserService;
import com.valvitor.feiteng.shared.util.SessionUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import java.lang.reflect.Field;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Tests against the server stand-in, started afresh for each class; requests run in line and
 * their replies arrive when the main looper idles.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    @BeforeClass
    public static void startServer() {
        ShopServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Before
    public void runRequestsInLine() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() throws Exception {
        // runs what clicks left queued, such as ButterKnife re-enabling clicks after a debounce
        idle();
        RxJavaPlugins.reset();
        // screens of this test stay registered on the default bus: the next test gets a new bus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static void login(String phone) {
        User user = ServiceManager.getInstance().createService(IUserService.class).login(phone, "123456").blockingFirst().data;
        SessionUtil.getInstance().setLoginUser(user);
    }

    /** The code the server stand-in last "texted" to the phone (it only logs it). */
    protected static String textedCode(String phone) {
        return ShopServer.db().getAsJsonObject("_captchas").get(phone).getAsString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts the activity and lets its requests answer; it is destroyed after the test, leaving the event bus. */
    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        idle();
        return controller.get();
    }

    protected static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(type, intent);
    }

    @After
    public void destroyStarted() {
        for (ActivityController<?> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The latest dialog of the class still showing, or null. */
    protected static <T extends Dialog> T shownDialog(Class<T> type) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        return null;
    }
}
