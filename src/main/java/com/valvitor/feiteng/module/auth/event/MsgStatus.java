/*
 * Immutable EventBus message carrying one integer status; MainActivity returns to Home on 4.
 */
package com.valvitor.feiteng.module.auth.event;

public class MsgStatus {
    private final int mStatus;

    public MsgStatus(int status) {
        mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }
}
