package com.valvitor.feiteng;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IUserService;
import com.valvitor.feiteng.shared.util.SessionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import shopserver.ShopServer;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, its host here (run by start.sh, not part of the test run): starts
 * the server stand-in, then the Activity named by -Dactivity (default: the manifest's launcher) with the string extras of
 * -Dextras (key=value,key=value) as `am start` would (logged in as -Dlogin, a phone, if given), lets the main looper settle, follows the
 * screens it opens (through the launcher's first-run pages, as a user would), prints the visible
 * texts of the last one and writes a PNG of its window to -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        ShopServer.start();
        String phone = System.getProperty("login", "");
        if (!phone.isEmpty()) {
            SessionUtil.getInstance().setLoginUser(ServiceManager.getInstance().createService(IUserService.class)
                    .login(phone, System.getProperty("password", "123456")).blockingFirst().data);
        }
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valvitor.feiteng")
                : new Intent().setClassName("com.valvitor.feiteng", name);
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = start(intent);
        ViewPager firstRunPages = name.isEmpty() ? find(activity.getWindow().getDecorView(), ViewPager.class) : null;
        if (firstRunPages != null && shadowOf(activity).peekNextStartedActivity() == null) {
            // a first run's pages, as a user goes through them: to the last one, and a tap on it
            firstRunPages.setCurrentItem(firstRunPages.getAdapter().getCount() - 1);
            shadowOf(activity.getMainLooper()).idle();
            firstRunPages.getChildAt(firstRunPages.getChildCount() - 1).performClick();
        }
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = start(next);
        }
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView().getRootView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        printTexts(root);
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // the first draw starts the pictures' fade-in: let the clock pass it and draw again
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "target/screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return activity;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                System.out.println(textView.getText());
            } else if (textView.getHint() != null) {
                System.out.println("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
