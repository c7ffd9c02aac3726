/*
 * Checks the profile screen for a logged-in user. It shows the nickname and phone, and each row
 * opens its own screen, checked through the next started intent. Customer service shows a dialog,
 * and confirming logout clears the session, posts a logout event and finishes. A test registers
 * itself with EventBus only around the logout, and the last event is kept in one field. The
 * nickname editor refuses a blank name, and a saved name shows once the profile resumes. A picked
 * picture file is uploaded, and the session's avatar URL then serves the same bytes.
 */
package com.valvitor.feiteng.module.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.google.common.io.ByteStreams;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.util.SessionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import static com.valvitor.feiteng.module.user.BindPhoneActivityTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileActivityTest extends ServerTest {
    /**
     * Holds only the latest event received while the test is registered.
     */
    private Event mEvent;

    @Subscribe
    public void onEvent(EventMessage message) {
        mEvent = message.getEvent();
    }

    private static String opened(Activity activity, int id) {
        click(activity.findViewById(id));
        // Clicks the row and strips everything up to the last dot of the short class name, for
        // example ".module.user.BindPhoneActivity" becomes "BindPhoneActivity".
        return next(activity).getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void showsTheSessionUserOpensItsScreensAndLogsOut() {
        login("13800000001");
        ProfileActivity activity = start(ProfileActivity.class);
        assertEquals("沸腾小达人 13800000001", text(activity, R.id.nicknameTv) + " " + text(activity, R.id.phoneTv));
        // Each call clicks one row and consumes the next started intent, so the five names appear
        // in click order.
        assertEquals("BindPhoneActivity SetPasswordActivity QRCodeActivity AddressListActivity SubscribeUsActivity",
                opened(activity, R.id.phoneLayout) + " " + opened(activity, R.id.passwordLayout) + " "
                        + opened(activity, R.id.invitationLayout) + " " + opened(activity, R.id.addressLayout) + " "
                        + opened(activity, R.id.aboutUsLayout));
        click(activity.findViewById(R.id.layoutCS));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(activity.findViewById(R.id.logoutBtn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Registered after the confirm dialog appears and before confirming, so the logout event
        // is caught.
        EventBus.getDefault().register(this);
        confirm.findViewById(R.id.tvConfirm).performClick();
        assertNull(SessionUtil.getInstance().getLoginUser());
        assertEquals(Event.logout, mEvent);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEditedNicknameIsShownOnReturnAndAnEmptyOneRefused() {
        login("13800000002");
        // Keeps the controller so the same activity can be paused and resumed later.
        ActivityController<ProfileActivity> profile = Robolectric.buildActivity(ProfileActivity.class).setup();
        assertEquals("EditNicknameActivity", opened(profile.get(), R.id.nicknameLayout));
        // The launch is checked only by class name; the editor is started directly since it needs
        // no extras.
        EditNicknameActivity edit = start(EditNicknameActivity.class);
        // A single space counts as empty, and the "enter a nickname" toast appears.
        type(edit, R.id.nicknameEt, " ");
        click(edit.findViewById(R.id.confirmBtn));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.nicknameEt, "新昵称");
        click(edit.findViewById(R.id.confirmBtn));
        assertTrue(edit.isFinishing());
        // Pausing and resuming the profile makes it show the nickname just saved by the editor.
        profile.pause().resume();
        assertEquals("新昵称", text(profile.get(), R.id.nicknameTv));
    }

    @Test
    public void aPickedPictureIsUploadedAsTheAvatar() throws Exception {
        login("13800000001");
        ProfileActivity activity = start(ProfileActivity.class);
        click(activity.findViewById(R.id.avatarLayout));
        // The avatar row opens a picker for a result with ACTION_GET_CONTENT.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = File.createTempFile("avatar", ".png");
        Files.write(file.toPath(), picture);
        // Delivers a file Uri as the picker's result, as if the user had chosen the temp file.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        URL avatar = new URL(SessionUtil.getInstance().getLoginUser().headImage);
        // The session user's head image URL must serve exactly the bytes written to the file.
        assertArrayEquals(picture, ByteStreams.toByteArray(avatar.openStream()));
    }
}
