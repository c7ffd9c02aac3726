package com.valvitor.feiteng.module.instant;

/**
 * Posted sticky before the product screen opens; action 2 = 马上抢购 (buy at once while on sale).
 */
public class MsgInstant {
    private final int mAction;

    public MsgInstant(int action) {
        mAction = action;
    }

    public int getAction() {
        return mAction;
    }
}
