/*
 * Signs up with a phone number and a text-message code, tied to a chosen store. onCreate shows the
 * failure layout when LocationFinder returns null; otherwise it opens the store list dialog at
 * once. A store comes either from that list, fetched by getStoreList, or from an invitation code
 * typed into a dialog. showStore keeps the store in mStore and swaps the failure layout for the
 * store's card. Registering needs a phone, a code and a store; on success AccountHelper.signedUp
 * logs the user in and returns RESULT_OK.
 */
package com.valvitor.feiteng.module.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Store;
import com.valvitor.feiteng.shared.component.CaptchaBtn;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IStoreService;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;
import com.valvitor.feiteng.stubs.LocationFinder;

import java.util.List;

import static com.valvitor.feiteng.module.user.AccountHelper.text;

/**
 * Sign-up with phone and code, tied to a store: one near the device's position, else one found by
 * its invitation code or picked from the nearby stores.
 */
public class NewRegisterActivity extends BaseActivity {
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.tvGetMsg)
    TextView mTvGetMsg;
    @BindView(R.id.tvAgreement)
    TextView mTvAgreement;
    @BindView(R.id.tvRegister)
    TextView mTvRegister;
    @BindView(R.id.tvLogin)
    TextView mTvLogin;
    @BindView(R.id.ivStoreAvatar)
    SimpleDraweeView mIvStoreAvatar;
    @BindView(R.id.tvStoreName)
    TextView mTvStoreName;
    @BindView(R.id.tvNearStore)
    TextView mTvNearStore;
    @BindView(R.id.tvInvitationCode)
    TextView mTvInvitationCode;
    @BindView(R.id.layoutLocalizeSucceed)
    LinearLayout mLayoutLocalizeSucceed;
    @BindView(R.id.tvInvitationCode2)
    TextView mTvInvitationCode2;
    @BindView(R.id.layoutLocalizeFail)
    LinearLayout mLayoutLocalizeFail;
    @BindView(R.id.etMsgCode)
    EditText mEtMsgCode;
    @BindView(R.id.tvStoreTips)
    TextView mTvStoreTips;

    /**
     * Used both for the store list and for invitation-code lookups.
     */
    private IStoreService mStoreService = ServiceManager.getInstance().createService(IStoreService.class);
    /**
     * Store the sign-up is tied to. It stays null until one is picked, and registering is refused
     * while it is null.
     */
    private Store mStore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_register);
        ButterKnife.bind(this);
        setTitle("注册");
        setLeftBlack();
        // Only whether a position comes back matters here; the position itself is not passed on.
        if (LocationFinder.locate(this) == null) {
            mLayoutLocalizeFail.setVisibility(View.VISIBLE);
        } else {
            // Same as tapping the near-store button: fetches the stores and lets the user pick
            // one.
            onMTvNearStoreClicked();
        }
    }

    /**
     * A later pick replaces an earlier one. The card shows the store's logo, name and ship
     * address.
     */
    private void showStore(Store store) {
        mStore = store;
        mLayoutLocalizeFail.setVisibility(View.GONE);
        mLayoutLocalizeSucceed.setVisibility(View.VISIBLE);
        FrescoUtil.setImage(mIvStoreAvatar, store.logo);
        mTvStoreName.setText(store.storeName);
        mTvStoreTips.setText(store.shipAddress);
    }

    @OnClick(R.id.tvGetMsg)
    void onMTvGetMsgClicked() {
        ((CaptchaBtn) mTvGetMsg).send(text(mEtPhone));
    }

    @OnClick(R.id.tvAgreement)
    void onMTvAgreementClicked() {
        // The agreement page opens once its text has loaded.
        AccountHelper.showAgreement(this);
    }

    @OnClick(R.id.tvRegister)
    void onMTvRegisterClicked() {
        String phone = text(mEtPhone);
        String code = text(mEtMsgCode);
        // This form has no password, so the nulls skip the password match and only the phone and
        // code must be filled.
        if (!AccountHelper.checkForm(null, null, phone, code)) {
            return;
        }
        // Checked after the fields, so missing text is reported first.
        if (mStore == null) {
            ToastUtil.error("请选择门店");
            return;
        }
        // Only the phone, code and store id are sent; the other arguments stay null. signedUp
        // finishes this screen with RESULT_OK.
        APIManager.startRequest(AccountHelper.service().register(phone, code, null, null, mStore.storeId, null, null),
                AccountHelper.signedUp(this));
    }

    @OnClick(R.id.tvLogin)
    void onMTvLoginClicked() {
        // Finishing returns to the screen below, which is the login screen when that screen
        // started this one.
        finish();
    }

    @OnClick(R.id.tvNearStore)
    void onMTvNearStoreClicked() {
        APIManager.startRequest(mStoreService.getStoreList(), new BaseRequestListener<List<Store>>(this) {
            @Override
            public void onSuccess(final List<Store> result) {
                // Names keep the list order, so the tapped index maps straight back to the same
                // store in result.
                String[] names = new String[result.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = result.get(i).storeName;
                }
                new AlertDialog.Builder(NewRegisterActivity.this).setTitle("附近门店")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // result is final so the click handler can read it.
                                showStore(result.get(which));
                            }
                        }).show();
            }
        });
    }

    /**
     * Both invitation buttons, one in the located layout and one in the failed layout, open the
     * same dialog.
     */
    @OnClick({R.id.tvInvitationCode, R.id.tvInvitationCode2})
    void onMTvInvitationCodeClicked() {
        AccountHelper.askInput(this, "请输入邀请码", new AccountHelper.InputListener() {
            @Override
            public void onInput(String code) {
                // Only a non-blank code reaches here; a store found for it replaces any store
                // chosen before.
                APIManager.startRequest(mStoreService.getByInvitationCode(code), new BaseRequestListener<Store>(NewRegisterActivity.this) {
                    @Override
                    public void onSuccess(Store result) {
                        showStore(result);
                    }
                });
            }
        });
    }
}
