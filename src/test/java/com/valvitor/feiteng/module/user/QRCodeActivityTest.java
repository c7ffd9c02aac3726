/*
 * Checks the two taps on QRCodeActivity. Logged in, with storage writing granted, the header
 * button opens a ShareDialogNew and the QR image opens a second, separate dialog. Logged out, the
 * header button only shows a wait toast, and the image leaves no dialog showing.
 */
package com.valvitor.feiteng.module.user;

import android.Manifest;
import android.app.Dialog;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.module.community.ShareDialogNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QRCodeActivityTest extends ServerTest {

    @Test
    public void sharesAndPreviewsTheInvitationPicture() {
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRCodeActivity activity = Robolectric.setupActivity(QRCodeActivity.class);
        idle();

        activity.findViewById(R.id.tvHeaderRight).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialogNew && share.isShowing());
        // The share dialog is dismissed first, so the image click has to produce its own dialog
        // for the next two checks to pass.
        share.dismiss();

        activity.findViewById(R.id.ivQrCode).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        // getLatestDialog would still return the share dialog if the image click opened nothing,
        // so a different object shows that a new dialog appeared.
        assertNotSame(share, preview);
        assertTrue(preview.isShowing());
    }

    @Test
    public void shareWaitsForTheData() {
        // logged out, the server refuses the invitation, so no data arrives
        QRCodeActivity activity = Robolectric.setupActivity(QRCodeActivity.class);
        idle();

        activity.findViewById(R.id.tvHeaderRight).performClick();
        assertEquals("等待数据加载", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ivQrCode).performClick();
        Dialog latest = ShadowDialog.getLatestDialog();
        // This passes both when no dialog was ever shown in this test (null) and when the latest
        // one is not showing.
        assertFalse(latest != null && latest.isShowing());
    }
}
