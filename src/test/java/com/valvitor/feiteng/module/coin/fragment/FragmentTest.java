package com.valvitor.feiteng.module.coin.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Hosts a fragment in a plain activity, as its host screen adds it, and reads its views.
 */
public abstract class FragmentTest extends ServerTest {
    protected ActivityController<FragmentActivity> mHostController;
    protected FragmentActivity mHost;
    protected View mView;
    private Fragment mFragment;

    protected void host(Fragment fragment) {
        add(fragment);
        idle();
    }

    protected void add(Fragment fragment) {
        mHostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        mHost = mHostController.get();
        mHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mFragment = fragment;
        mView = fragment.getView();
    }

    /** Destroys and remakes the view, as a pager or the back stack does. */
    protected void remakeView() {
        mHost.getSupportFragmentManager().beginTransaction().detach(mFragment).commitNow();
        mHost.getSupportFragmentManager().beginTransaction().attach(mFragment).commitNow();
        idle();
        mView = mFragment.getView();
    }

    protected String text(int id) {
        return ((TextView) mView.findViewById(id)).getText().toString();
    }

    protected void click(int id) {
        // lays the list out, so that its header and footer rows are there to find
        mView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        mView.layout(0, 0, 480, 4000);
        mView.findViewById(id).performClick();
        idle();
    }

    /**
     * The list row whose title ends with the text, bound afresh.
     */
    protected View row(String title) {
        RecyclerView list = mView.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView rowTitle = holder.itemView.findViewById(R.id.tvTitle);
            if (rowTitle != null && rowTitle.getText().toString().endsWith(title)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + title);
    }

    protected String tag(String title) {
        return ((TextView) row(title).findViewById(R.id.tvTag)).getText().toString();
    }
}
