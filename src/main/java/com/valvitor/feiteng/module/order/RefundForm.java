package com.valvitor.feiteng.module.order;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.valvitor.feiteng.shared.bean.Refund;
import com.valvitor.feiteng.shared.component.DecimalEditText;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;

import java.util.Arrays;
import java.util.List;

/**
 * What the two refund forms share: the reasons, the checks and the edit fill.
 */
class RefundForm {
    private static final List<String> REASONS = Arrays.asList("请选择原因", "不想要了", "商品质量问题", "商品与描述不符", "发错货", "其他");

    static void setupReasons(Spinner spinner) {
        spinner.setAdapter(new ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, REASONS));
    }

    /**
     * The chosen reason, or null for none.
     */
    static String reason(Spinner spinner) {
        return spinner.getSelectedItemPosition() > 0 ? REASONS.get(spinner.getSelectedItemPosition()) : null;
    }

    /**
     * A reason is needed and 0 < amount <= max; else a toast says what is wrong.
     */
    static boolean check(String reason, long cents, long max) {
        if (reason == null) {
            ToastUtil.error("请选择退款原因");
            return false;
        }
        if (cents <= 0 || cents > max) {
            ToastUtil.error("退款金额须大于0且不超过" + MoneyUtil.centToYuan¥StrNoZero(max));
            return false;
        }
        return true;
    }

    static void fill(Refund refund, Spinner spinner, DecimalEditText moneyEt, EditText remarkEt) {
        spinner.setSelection(Math.max(0, REASONS.indexOf(refund.reason)));
        moneyEt.setText(MoneyUtil.centToYuanStrNoZero(refund.applyMoney));
        remarkEt.setText(refund.remark);
    }
}
