package com.valvitor.feiteng.module.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressListActivityTest extends ServerTest {
    private RecyclerView mRows;

    /**
     * The position must already have a bound holder; an id of 0 stands for the whole row view.
     */
    private View row(int position, int id) {
        View item = mRows.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /**
     * Joins each row's default label with ";", so a single default row gives "默认地址;".
     */
    private String defaults() {
        String out = "";
        for (int i = 0; i < mRows.getAdapter().getItemCount(); i++) {
            out += ((TextView) row(i, R.id.tvDefault)).getText() + ";";
        }
        return out;
    }

    @Test
    public void addsEditsDeletesAndChoosesTheDefault() {
        login("13800000002");
        AddressListActivity list = start(AddressListActivity.class);
        mRows = list.findViewById(R.id.recyclerView);
        assertEquals("默认地址;", defaults());

        click(list.findViewById(R.id.tvHeaderRight));
        // The form is started for a result, so the list reloads only once that result is delivered
        // below.
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        AddressEditActivity form = start(AddressEditActivity.class, add);
        int[] fields = {R.id.etName, R.id.etPhone, R.id.etProvince, R.id.etCity, R.id.etDistrict, R.id.etDetail};
        String[] values = {"王强", "13800000002", "上海市", "上海市", "浦东新区", "世纪大道100号"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        form.findViewById(R.id.cbDefault).performClick();
        click(form.findViewById(R.id.btnSave));
        assertTrue(form.isFinishing());
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, null);
        idle();
        // The new address is appended as row 1 and, saved with the default box ticked, takes the
        // default from row 0.
        assertEquals("设为默认;默认地址;", defaults());

        click(row(0, R.id.tvDefault));
        assertEquals("默认地址;设为默认;", defaults());
        // Row 1, the added address, goes once the dialog is confirmed, leaving the original one.
        click(row(1, R.id.tvDelete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals("默认地址;", defaults());

        click(row(0, 0));
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        // The remaining row is the original address, so its edit form opens with that name filled
        // in.
        assertEquals("李娜", text(start(AddressEditActivity.class, edit), R.id.etName));
    }
}
