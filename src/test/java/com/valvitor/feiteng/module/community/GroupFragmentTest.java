/*
 * Tests community feeds hosted in bare activities. Posting a pager event with code 12 makes only
 * the moments feed start the publish screen. After a post is sent there, a result with request
 * code 12 and RESULT_OK is handed back to the feed, which then shows the new post first. A second
 * test opens a course row and checks the web page it starts.
 */
package com.valvitor.feiteng.module.community;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.shared.bean.event.MsgFViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class GroupFragmentTest extends ServerTest {

    /**
     * Each call makes its own activity, unlike FragmentTest, so two feeds can be hosted at once
     * and the activities each one starts can be told apart.
     */
    static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    /**
     * Lays the list out at 480 by 2000 pixels so that view holders exist, then reads a TextView
     * from the holder at that position; a position outside the laid-out rows has no holder and
     * fails.
     */
    static String rowText(Fragment fragment, int position, int id) {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theMomentsFeedPublishesAndShowsTheNewPostFirst() {
        login("13800000001");
        // The two feeds differ in type and in the last argument, true for the group feed and false
        // for the moments feed, and only the moments feed answers the event below.
        GroupFragment official = GroupFragment.instance(GroupFragment.CommunityType.TYPE_GROUP, "", true);
        GroupFragment moments = GroupFragment.instance(GroupFragment.CommunityType.TYPE_VIDEO, "", false);
        ShadowActivity officialHost = shadowOf(host(official));
        ShadowActivity momentsHost = shadowOf(host(moments));
        assertEquals("今天收到了夺宝的奖品，开心！", rowText(moments, 0, R.id.tvContent));

        EventBus.getDefault().post(new MsgFViewPager(12));
        Intent publish = momentsHost.getNextStartedActivity();
        // only the moments feed answers
        assertNull(officialHost.getNextStartedActivity());
        PublishActivity form = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
        ((EditText) form.findViewById(R.id.etContent)).setText("新的动态");
        form.findViewById(R.id.tvHeaderRight).performClick();
        idle();
        // The form was built apart from the feed's host, so its result is delivered by hand with
        // the same request code 12 as the event.
        moments.onActivityResult(12, Activity.RESULT_OK, null);
        idle();
        assertEquals("新的动态", rowText(moments, 0, R.id.tvContent));
    }

    @Test
    public void aCourseOpensItsContent() {
        CommunityCourseFragment courses = new CommunityCourseFragment();
        ShadowActivity host = shadowOf(host(courses));
        RecyclerView list = courses.getView().findViewById(R.id.recyclerView);
        assertEquals("新手店主入门", rowText(courses, 0, R.id.tvTitle));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = host.getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("新手店主入门", intent.getStringExtra("title"));
    }
}
