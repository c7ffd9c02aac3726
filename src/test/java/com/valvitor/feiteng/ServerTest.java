package com.valvitor.feiteng;

import android.app.Dialog;
import android.os.Looper;

import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IUserService;
import com.valvitor.feiteng.shared.util.SessionUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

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
    public void resetSchedulers() {
        // runs what clicks left queued, such as ButterKnife re-enabling clicks after a debounce
        idle();
        RxJavaPlugins.reset();
    }

    protected static void login(String phone) {
        User user = ServiceManager.getInstance().createService(IUserService.class).login(phone, "123456").blockingFirst().data;
        SessionUtil.getInstance().setLoginUser(user);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
