/*
 * A bottom dialog that shows one sku at a time and ends in a cart, buy-now or group order. showSku
 * is the single place that sets mSku and refreshes the image, price, stock text, quantity limit
 * and chip selection. It runs first with the sku passed in, then again once the product's sku list
 * arrives and the chips exist. A chip tap calls showSku and notifies the select listener, and
 * onConfirm checks the current sku and the login before branching on mAction.
 */
package com.valvitor.feiteng.shared.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Product;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.component.FlowLayout;
import com.valvitor.feiteng.shared.component.NumberField;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.CartManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICartService;
import com.valvitor.feiteng.shared.service.contract.IProductService;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;
import com.valvitor.feiteng.shared.util.UiUtils;

/**
 * 选择规格: the product's skus and the quantity; confirm does what the action says: 1 add to cart,
 * 2 buy now, 3 join the group set by setGroupCode, 4 start a group.
 */
public class SkuSelectorDialog extends Dialog {
    private final Activity mActivity;
    private final Product mProduct;
    private final int mAction;
    private SkuInfo mSku;
    private String mGroupCode;
    private OnSelectListener mSelectListener;
    private final SimpleDraweeView mIvThumb;
    private final TextView mTvPrice;
    private final TextView mTvStock;
    private final FlowLayout mLayoutSkus;
    private final NumberField mNumberField;

    public interface OnSelectListener {
        void onSelectSku(SkuInfo skuInfo);
    }

    public SkuSelectorDialog(Context context, Product product, SkuInfo sku, int action) {
        // The context must be an Activity here, or the cast throws ClassCastException.
        this(context, product, sku, action, (Activity) context);
    }

    public SkuSelectorDialog(Context context, Product product, SkuInfo sku, int action, Activity activity) {
        super(context);
        mActivity = activity;
        mProduct = product;
        mAction = action;
        setContentView(R.layout.dialog_sku_selector);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mIvThumb = findViewById(R.id.ivThumb);
        mTvPrice = findViewById(R.id.tvPrice);
        mTvStock = findViewById(R.id.tvStock);
        mLayoutSkus = findViewById(R.id.layoutSkus);
        mNumberField = findViewById(R.id.numberField);
        TextView confirm = findViewById(R.id.tvConfirm);
        // Any action other than 1, 3 or 4 gets the buy-now label.
        confirm.setText(action == 1 ? "加入购物车" : action == 4 ? "发起拼团" : action == 3 ? "参与拼团" : "立即购买");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        // Shown before the request so the dialog has content while the sku list loads.
        showSku(sku);
        APIManager.startRequest(ServiceManager.getInstance().createService(IProductService.class).getSkuList(null, null, product.productId, 1, 50),
                new BaseRequestListener<PaginationEntity<SkuInfo, Object>>() {
                    @Override
                    public void onSuccess(PaginationEntity<SkuInfo, Object> result) {
                        for (final SkuInfo item : result.list) {
                            TextView chip = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_sku_chip, mLayoutSkus, false);
                            chip.setText(item.properties);
                            // The skuId tag is what showSku compares to mark the selected chip.
                            chip.setTag(item.skuId);
                            chip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showSku(item);
                                    if (mSelectListener != null) {
                                        mSelectListener.onSelectSku(item);
                                    }
                                }
                            });
                            mLayoutSkus.addView(chip);
                        }
                        // Re-applies the current sku now that the chips exist, since the first
                        // showSku ran while the flow layout was still empty.
                        showSku(mSku);
                    }
                });
    }

    public void setSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * Needed before confirm for action 3, since onConfirm is the only place that reads it.
     */
    public void setGroupCode(String groupCode) {
        mGroupCode = groupCode;
    }

    private void showSku(SkuInfo sku) {
        mSku = sku;
        FrescoUtil.setImage(mIvThumb, sku.thumb);
        boolean group = mAction == 3 || mAction == 4;
        // Group actions 3 and 4 show this sku's group price from the product, and other actions
        // the retail price; both go through the MoneyUtil formatter.
        mTvPrice.setText(MoneyUtil.centToYuan¥StrNoZero(group ? mProduct.getGroupEntity(sku.skuId).groupPrice : sku.retailPrice));
        mTvStock.setText("库存" + sku.stock + "件  已选：" + sku.properties);
        // The quantity is capped at the stock; a stock of 0 or less still gives a max of 1,
        // because NumberField raises it.
        mNumberField.setMax(sku.stock);
        for (int i = 0; i < mLayoutSkus.getChildCount(); i++) {
            View chip = mLayoutSkus.getChildAt(i);
            chip.setSelected(sku.skuId.equals(chip.getTag()));
        }
    }

    private void onConfirm() {
        // Availability is checked before login, so an unavailable sku only shows a toast and the
        // dialog stays open.
        if (mSku.status == 0 || mSku.stock <= 0) {
            ToastUtil.error(mSku.status == 0 ? "商品已下架" : "商品已告罄");
            return;
        }
        if (!UiUtils.checkUserLogin(mActivity)) {
            return;
        }
        int amount = mNumberField.getValue();
        // Adding to the cart keeps the dialog open and, on success, asks CartManager for the cart
        // amount again.
        if (mAction == 1) {
            APIManager.startRequest(ServiceManager.getInstance().createService(ICartService.class).addCart(mSku.skuId, amount),
                    new BaseRequestListener<Object>(mActivity) {
                        @Override
                        public void onSuccess(Object result) {
                            ToastUtil.error("已加入购物车");
                            CartManager.getAmount();
                        }
                    });
            return;
        }
        // Every other action closes the dialog before handing off.
        dismiss();
        if (mAction == 2) {
            CartManager.buyNow(mActivity, mSku, amount);
        } else {
            // Action 4 passes 1, and every other action reaching here passes 2, together with
            // mGroupCode, which stays null unless setGroupCode was called.
            CartManager.createOrder(mActivity, mSku.skuId, String.valueOf(amount), false, mAction == 4 ? 1 : 2, mGroupCode);
        }
    }
}
