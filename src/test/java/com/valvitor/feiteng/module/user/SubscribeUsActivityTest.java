/*
 * Opens SubscribeUsActivity under Robolectric without a server. It checks that the header is
 * visible and titled 关注我们, and that tapping its left arrow finishes the activity.
 */
package com.valvitor.feiteng.module.user;

import android.view.View;
import android.widget.TextView;

import com.valvitor.feiteng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SubscribeUsActivityTest {

    @Test
    public void showsTitledHeaderWhoseBackArrowCloses() {
        SubscribeUsActivity activity = Robolectric.setupActivity(SubscribeUsActivity.class);
        View header = activity.findViewById(R.id.headerLayout);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals("关注我们", ((TextView) header.findViewById(R.id.tvHeaderTitle)).getText().toString());

        header.findViewById(R.id.ivHeaderLeft).performClick();
        assertTrue(activity.isFinishing());
    }
}
