/*
 * Shows one group of a group buy: the product name and prices, up to three auth tags, one place
 * per member slot, status titles, a countdown and a QR code for the group. The group is reloaded
 * by its code each time the screen resumes. For a member, the join button toggles the QR code. For
 * a logged-in non-member, it posts Event.sendSelectDialog and waits for a sticky MsgGroupDialog
 * from a product screen, with mAsked linking the request to the reply. Without a reply during that
 * post, the product detail opens instead.
 */
package com.valvitor.feiteng.module.groupBuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.TimeUtils;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.component.CountDownGray;
import com.valvitor.feiteng.shared.component.dialog.ProductVerifyDialog;
import com.valvitor.feiteng.shared.component.dialog.SkuSelectorDialog;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IGroupService;
import com.valvitor.feiteng.shared.util.EventUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.QRCodeUtil;
import com.valvitor.feiteng.shared.util.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团详情 (extra groupCode): the product, one avatar per place, the wait or the success; joining asks
 * the product screen for its sku and product and opens the sku dialog in join mode.
 */
public class JoinGroupActivity extends BaseActivity {
    @BindView(R.id.layoutProduct)
    FrameLayout mLayoutProduct;
    @BindView(R.id.productAuthLayout)
    LinearLayout mProductAuthLayout;
    @BindView(R.id.layoutAvatars)
    LinearLayout mLayoutAvatars;
    @BindView(R.id.tvJoinGroup)
    TextView mTvJoinGroup;
    @BindView(R.id.countDownView)
    CountDownGray mCountDownView;
    @BindView(R.id.layoutGroupCountDown)
    LinearLayout mLayoutGroupCountDown;
    @BindView(R.id.tvQrCode)
    TextView mTvQrCode;
    @BindView(R.id.tvTitleSucceed)
    TextView mTvTitleSucceed;
    @BindView(R.id.tvTitleWait)
    TextView mTvTitleWait;
    @BindView(R.id.layoutTitleWait)
    RelativeLayout mLayoutTitleWait;
    @BindView(R.id.layoutProductName)
    LinearLayout mLayoutProductName;
    @BindView(R.id.layoutProductInfo)
    LinearLayout mLayoutProductInfo;
    @BindView(R.id.layoutRule)
    LinearLayout mLayoutRule;
    @BindView(R.id.tvProductName)
    TextView mTvProductName;
    @BindView(R.id.layoutGroup)
    LinearLayout mLayoutGroup;
    @BindView(R.id.layoutKaken)
    LinearLayout mLayoutKaken;
    @BindView(R.id.ivQrcode)
    ImageView mIvQrcode;
    @BindView(R.id.layoutQrCode)
    RelativeLayout mLayoutQrCode;
    @BindView(R.id.tvProductAuth1)
    TextView mTvProductAuth1;
    @BindView(R.id.tvProductAuth2)
    TextView mTvProductAuth2;
    @BindView(R.id.tvProductAuth3)
    TextView mTvProductAuth3;

    private String mGroupCode;
    private GroupBuyModel mGroup;
    /**
     * True only between posting the select-dialog request and either a matching reply or the
     * fallback; replies that arrive at other times are ignored.
     */
    private boolean mAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_group);
        ButterKnife.bind(this);
        setTitle("拼团详情");
        setLeftBlack();
        mGroupCode = getIntent().getStringExtra("groupCode");
        // The QR image encodes a link containing the group code at a size of 400. It is drawn
        // once, before any group data loads.
        mIvQrcode.setImageBitmap(QRCodeUtil.create("https://m.shop.example/g/" + mGroupCode, 400));
        mTvJoinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                join();
            }
        });
        // Registered for the whole life of the activity, so the sticky reply can arrive while
        // join() is running; it is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the sku dialog flow or the product screen
        // shows the latest member count and status.
        APIManager.startRequest(ServiceManager.getInstance().createService(IGroupService.class).getGroupDetail(mGroupCode),
                new BaseRequestListener<GroupBuyModel>(this) {
                    @Override
                    public void onSuccess(GroupBuyModel group) {
                        mGroup = group;
                        showGroup();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void showGroup() {
        GroupBuyModel g = mGroup;
        // Prices are held in cents and converted to yuan for display; for example, a groupPrice of
        // 990 stands for 9.90 yuan.
        mTvProductName.setText(g.name + "\n拼团价 " + MoneyUtil.centToYuan¥StrNoZero(g.groupPrice) + "  单买价 " + MoneyUtil.centToYuan¥StrNoZero(g.retailPrice));
        TextView[] tvAuth = new TextView[]{mTvProductAuth1, mTvProductAuth2, mTvProductAuth3};
        // Three fixed slots: slot i shows the i-th auth title when the list has one and is hidden
        // otherwise. With two auths the third slot is gone; with none, the whole row is hidden
        // just below.
        for (int i = 0; i < tvAuth.length; i++) {
            boolean has = g.auths != null && i < g.auths.size();
            tvAuth[i].setVisibility(has ? View.VISIBLE : View.GONE);
            tvAuth[i].setText(has ? g.auths.get(i).title : null);
        }
        mProductAuthLayout.setVisibility(g.auths == null || g.auths.isEmpty() ? View.GONE : View.VISIBLE);
        mLayoutAvatars.removeAllViews();
        // One avatar is drawn per place in the group, not per member: with joinMemberNum 3 and two
        // members, the third gets null for the empty place. members must be non-null whenever
        // there are places.
        for (int i = 0; i < g.joinMemberNum; i++) {
            JoinGroupAvatarView avatar = new JoinGroupAvatarView(this);
            avatar.setData(i < g.members.size() ? g.members.get(i) : null);
            mLayoutAvatars.addView(avatar);
        }
        // Status 1 shows the success title, and every other status shows the wait row. Only status
        // 0 shows the countdown and the remaining count, for example 5 places with 3 joined reads
        // 还差2人拼成; other statuses read 拼团未成功.
        mTvTitleSucceed.setVisibility(g.status == 1 ? View.VISIBLE : View.GONE);
        mLayoutTitleWait.setVisibility(g.status == 1 ? View.GONE : View.VISIBLE);
        mLayoutGroupCountDown.setVisibility(g.status == 0 ? View.VISIBLE : View.GONE);
        mTvTitleWait.setText(g.status == 0 ? "还差" + (g.joinMemberNum - g.hasJoinMemberCount) + "人拼成" : "拼团未成功");
        // The countdown gets null for any group that is not open, so it only counts toward endDate
        // while status is 0.
        mCountDownView.start(g.status == 0 ? TimeUtils.string2Date(g.endDate) : null);
        // The button is enabled only while the group is open. Members get the invite label, and
        // tapping it in join() toggles the QR code.
        mTvJoinGroup.setText(g.status != 0 ? "拼团已结束" : g.joined == 1 ? "邀请好友参团" : "我要参团");
        mTvJoinGroup.setEnabled(g.status == 0);
    }

    private void join() {
        // Reads mGroup, so it relies on the onResume request having finished.
        if (mGroup.joined == 1) {
            onShowQrCode();
            return;
        }
        if (!UiUtils.checkUserLogin(this)) {
            return;
        }
        // The flag is set before posting. EventBus delivers main-thread subscribers in line when
        // the post is made on the main thread, so a product screen that answers at once reaches
        // onGroupDialog while the flag is still set. That handler then clears it, which skips the
        // fallback below.
        mAsked = true;
        EventBus.getDefault().post(new EventMessage(Event.sendSelectDialog));
        if (mAsked) {
            // no product screen answered: the product screen opens, where the group can be joined
            mAsked = false;
            EventUtil.viewProductDetail(this, mGroup.skuId, false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGroupDialog(MsgGroupDialog msg) {
        // only a loaded product screen of this group's product can answer
        if (!mAsked || msg.getProduct() == null || !mGroup.productId.equals(msg.getSkuInfo().productId)) {
            return;
        }
        // Clearing both the flag and the sticky event lets one reply open only one dialog; a
        // sticky event left in place would be delivered again to the next subscriber that
        // registers.
        mAsked = false;
        EventBus.getDefault().removeStickyEvent(msg);
        // The dialog is built from the product screen's own product and sku with mode value 3, and
        // this screen's group code is attached before it is shown.
        SkuSelectorDialog dialog = new SkuSelectorDialog(this, msg.getProduct(), msg.getSkuInfo(), 3);
        dialog.setGroupCode(mGroupCode);
        dialog.show();
    }

    @OnClick(R.id.productAuthLayout)
    void onShowAuth() {
        if (mGroup != null && mGroup.auths != null) {
            new ProductVerifyDialog(this, mGroup.auths).show();
        }
    }

    @OnClick({R.id.tvQrCode, R.id.layoutQrCode})
    void onShowQrCode() {
        // A first tap shows the QR panel and the next hides it; tapping the panel itself also
        // hides it.
        mLayoutQrCode.setVisibility(mLayoutQrCode.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.layoutProductName)
    void onViewClicked() {
        if (mGroup != null) {
            EventUtil.viewProductDetail(this, mGroup.skuId, false);
        }
    }

    @OnClick(R.id.layoutRule)
    void onShowRule() {
        if (mGroup != null) {
            startActivity(new Intent(this, WebDataActivity.class).putExtra("title", "拼团规则").putExtra("data", mGroup.rule));
        }
    }
}
