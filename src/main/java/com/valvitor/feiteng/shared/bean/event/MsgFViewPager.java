package com.valvitor.feiteng.shared.bean.event;

/**
 * Asks the community pages for an action; 12 opens the publish form.
 */
public class MsgFViewPager {
    private final int mAction;

    public MsgFViewPager(int action) {
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }
}
