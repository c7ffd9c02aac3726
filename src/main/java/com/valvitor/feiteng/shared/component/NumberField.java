/*
 * Keeps a quantity between 1 and mMax and mirrors it in a text view, with the minus and plus
 * buttons enabled only while a step remains possible. Every change goes through setValue, which
 * clamps and refreshes the display, whether it comes from the buttons, setMax or the typed dialog.
 */
package com.valvitor.feiteng.shared.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.feiteng.R;

/**
 * 数量: minus and plus within 1..max, or a typed value.
 */
public class NumberField extends LinearLayout {
    @BindView(R.id.minusBtn)
    ImageView mMinusBtn;
    @BindView(R.id.plusBtn)
    ImageView mPlusBtn;
    @BindView(R.id.valueTv)
    TextView mValueTv;

    private int mValue = 1;
    private int mMax = Integer.MAX_VALUE;

    public NumberField(Context context) {
        this(context, null);
    }

    public NumberField(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_number_field, this, true);
        // Binding must follow the inflate so the annotated views exist; setValue below needs them.
        ButterKnife.bind(this);
        setValue(1);
    }

    public int getValue() {
        return mValue;
    }

    public void setMax(int max) {
        // A max below 1 is raised to 1, and the current value is reapplied so it never exceeds the
        // new bound.
        mMax = Math.max(1, max);
        setValue(mValue);
    }

    public void setValue(int value) {
        // With mMax 5, a value of 8 becomes 5 and 0 becomes 1.
        mValue = Math.max(1, Math.min(mMax, value));
        mValueTv.setText(String.valueOf(mValue));
        mMinusBtn.setEnabled(mValue > 1);
        mPlusBtn.setEnabled(mValue < mMax);
    }

    @OnClick(R.id.minusBtn)
    void onMinus() {
        setValue(mValue - 1);
    }

    @OnClick(R.id.plusBtn)
    void onPlus() {
        setValue(mValue + 1);
    }

    @OnClick(R.id.valueTv)
    void showEditTextDialog() {
        final EditText editText = new EditText(getContext());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(String.valueOf(mValue));
        new AlertDialog.Builder(getContext()).setTitle("购买数量").setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Text that does not parse as an int, including numbers too large for
                            // it, leaves the value unchanged; a parsed number is still clamped by
                            // setValue.
                            setValue(Integer.parseInt(editText.getText().toString()));
                        } catch (NumberFormatException ignored) {
                            // an empty input keeps the value
                        }
                    }
                }).show();
    }
}
