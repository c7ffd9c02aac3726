package com.valvitor.feiteng;

import android.os.Looper;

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
import org.robolectric.RobolectricTestRunner;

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
}
