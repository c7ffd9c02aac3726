/*
 * Records shipping details: the courier company, the tracking number (typed, or scanned with the
 * camera) and an optional remark. On submit, both company and number must be non-empty after
 * trimming. The request then goes to addRefundExpress when a refundCode extra is present, or to
 * ship for the orderCode extra otherwise, and the screen closes on success. The same refundCode
 * check picks the title in onCreate.
 */
package com.valvitor.feiteng.module.order;

import android.Manifest;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.api.RequestResult;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IOrderService;
import com.valvitor.feiteng.shared.util.ToastUtil;
import com.valvitor.feiteng.stubs.Scanner;

import io.reactivex.Observable;

/**
 * 填写物流: company, number (typed or scanned) and remark; ships the order (extra orderCode) or
 * records the return parcel of the refund (extra refundCode).
 */
public class ShipActivity extends BaseActivity {
    @BindView(R.id.etName)
    EditText mEtName;
    @BindView(R.id.etCode)
    EditText mEtCode;
    @BindView(R.id.ivScan)
    ImageView mIvScan;
    @BindView(R.id.etRemark)
    EditText mEtRemark;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship);
        ButterKnife.bind(this);
        setTitle(getIntent().hasExtra("refundCode") ? "填写退货物流" : "发货");
        setLeftBlack();
    }

    @OnClick(R.id.ivScan)
    void onViewClicked() {
        // The scan runs only after the camera permission is granted.
        requestPermission(Manifest.permission.CAMERA, new PermissionListener() {
            @Override
            public void onSuccess() {
                // A null result means no number was recognised; the field is then left unchanged.
                String code = Scanner.scan(ShipActivity.this);
                if (code == null) {
                    ToastUtil.error("未识别到快递单号");
                } else {
                    mEtCode.setText(code);
                }
            }
        });
    }

    @OnClick(R.id.tvSubmit)
    void onSubmit() {
        String name = mEtName.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (name.isEmpty() || code.isEmpty()) {
            ToastUtil.error("请填写快递公司和快递单号");
            return;
        }
        IOrderService service = ServiceManager.getInstance().createService(IOrderService.class);
        // refundCode decides the request: if present, the return parcel of that refund is
        // recorded; if absent, the order in orderCode is shipped.
        String refundCode = getIntent().getStringExtra("refundCode");
        // The remark is optional and sent untrimmed, unlike the name and code.
        String remark = mEtRemark.getText().toString();
        Observable<RequestResult<Object>> request = refundCode != null ? service.addRefundExpress(refundCode, name, code, remark)
                : service.ship(getIntent().getStringExtra("orderCode"), name, code, remark);
        APIManager.startRequest(request, new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                finish();
            }
        });
    }
}
