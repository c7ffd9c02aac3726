/*
 * Edit form for one address. With an "address" extra it prefills the six fields and the default
 * box and saves with that addressId; without one it saves a new address with a null id. Saving
 * needs every field to be non-blank after trimming, then sends the values through IAddressService
 * and returns RESULT_OK on success, which the list screen uses to reload.
 */
package com.valvitor.feiteng.module.address;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Address;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IAddressService;
import com.valvitor.feiteng.shared.util.ToastUtil;

/**
 * Adds an address, or changes the one handed in as "address".
 */
public class AddressEditActivity extends BaseActivity {
    /**
     * This order must match the values arrays in onCreate and save and the argument order of
     * saveAddress: name, phone, province, city, district, detail.
     */
    private static final int[] FIELDS = {R.id.etName, R.id.etPhone, R.id.etProvince, R.id.etCity, R.id.etDistrict, R.id.etDetail};
    private Address mAddress;
    private CheckBox mCbDefault;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        mAddress = (Address) getIntent().getSerializableExtra("address");
        setTitle(mAddress == null ? "新增地址" : "编辑地址");
        setLeftBlack();
        mCbDefault = findViewById(R.id.cbDefault);
        if (mAddress != null) {
            String[] values = {mAddress.name, mAddress.phone, mAddress.province, mAddress.city, mAddress.district, mAddress.detail};
            for (int i = 0; i < FIELDS.length; i++) {
                ((EditText) findViewById(FIELDS[i])).setText(values[i]);
            }
            // Only isDefault == 1 counts as default.
            mCbDefault.setChecked(mAddress.isDefault == 1);
        }
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        String[] values = new String[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = ((EditText) findViewById(FIELDS[i])).getText().toString().trim();
            // Stops at the first blank field with one message, and nothing is sent; for example, a
            // phone of only spaces trims to "" and blocks saving.
            if (TextUtils.isEmpty(values[i])) {
                ToastUtil.error("请填写完整信息");
                return;
            }
        }
        IAddressService service = ServiceManager.getInstance().createService(IAddressService.class);
        // The default flag is sent as 1 or 0.
        APIManager.startRequest(service.saveAddress(mAddress == null ? null : mAddress.addressId, values[0], values[1],
                values[2], values[3], values[4], values[5], mCbDefault.isChecked() ? 1 : 0), new BaseRequestListener<Address>(this) {
            @Override
            public void onSuccess(Address result) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
