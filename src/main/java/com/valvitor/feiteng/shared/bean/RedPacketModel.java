/*
 * A red packet row whose status also serves as its adapter view type.
 */
package com.valvitor.feiteng.shared.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RedPacketModel implements MultiItemEntity {
    public String title;
    public String expireDate;
    public long money;
    /**
     * 1 usable, 2 received, 3 expired.
     */
    public int status;

    /**
     * A multi-type adapter picks the row layout from this, so statuses 1, 2 and 3 each need their
     * own layout.
     */
    @Override
    public int getItemType() {
        return status;
    }
}
