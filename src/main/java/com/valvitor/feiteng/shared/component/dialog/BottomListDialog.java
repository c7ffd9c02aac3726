/*
 * A dialog anchored at the bottom at full width, whose title comes from the constructor and whose
 * body is a list container. Subclasses fill the container through addRow or by adding views to
 * mListLayout directly.
 */
package com.valvitor.feiteng.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.feiteng.R;

/**
 * A titled list at the bottom of the screen, closed by its 关闭 button.
 */
class BottomListDialog extends Dialog {
    final LinearLayout mListLayout;

    BottomListDialog(Context context, String title) {
        super(context);
        setContentView(R.layout.dialog_bottom_list);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        mListLayout = findViewById(R.id.listLayout);
        findViewById(R.id.tvClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    void addRow(String text) {
        // Inflating with the list as parent but without attaching gives the row that parent's
        // layout params; addView then attaches it once.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_dialog_row, mListLayout, false);
        row.setText(text);
        mListLayout.addView(row);
    }
}
