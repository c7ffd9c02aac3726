/*
 * Checks every edit against the text it would produce, so only a plain number with at most two
 * decimals can be typed. getCents reads the text through BigDecimal to turn yuan into cents.
 */
package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import java.math.BigDecimal;

/**
 * A money input in yuan with two decimals at most.
 */
public class DecimalEditText extends AppCompatEditText {

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
                // Returning null keeps the edit and "" drops it. After "12.3", typing "4" gives
                // "12.34" and is kept, while a further "5" would give "12.345" and is dropped. "",
                // "." and ".5" all pass.
                return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
            }
        }});
    }

    /**
     * The amount in cents, or -1 when nothing valid is entered.
     */
    public long getCents() {
        try {
            // "12.34" gives 1234. "" or "." throw NumberFormatException and give -1, and a value
            // too large for a long throws ArithmeticException and also gives -1.
            return new BigDecimal(getText().toString()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
