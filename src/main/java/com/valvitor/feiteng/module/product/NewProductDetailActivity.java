/*
 * Shows one product's detail page, starting from the SKU id passed in the intent. It fetches that
 * SKU first; its success handler then requests the product, coupons, the first comment and the
 * store page config, and fills the SKU views. The product response fills the banner pager, product
 * views, flash-sale label and bottom buttons, and may start an immediate purchase. The mSkuInfo
 * and mProduct fields are shared by all these steps, so view setters that can run early or late
 * check them for null. EventBus messages update the cart badge, set the flash-buy flag and pass
 * group-buy data on to other screens.
 */
package com.valvitor.feiteng.module.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.utils.LogUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.StringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.cart.CartActivity;
import com.valvitor.feiteng.module.groupBuy.JoinGroupView;
import com.valvitor.feiteng.module.groupBuy.MsgGroupDialog;
import com.valvitor.feiteng.module.instant.MsgInstant;
import com.valvitor.feiteng.module.page.CustomPageActivity;
import com.valvitor.feiteng.module.product.adapter.ProductActivityAdapter;
import com.valvitor.feiteng.module.product.adapter.ProdutVideoViewPagerAdapter;
import com.valvitor.feiteng.module.store.StoreCard;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Coupon;
import com.valvitor.feiteng.shared.bean.Presents;
import com.valvitor.feiteng.shared.bean.Product;
import com.valvitor.feiteng.shared.bean.ProductActivityModel;
import com.valvitor.feiteng.shared.bean.ProductComment;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.bean.ViewHistory;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.component.CountDown;
import com.valvitor.feiteng.shared.component.DragScrollDetailsLayout;
import com.valvitor.feiteng.shared.component.FlashSaleLabel;
import com.valvitor.feiteng.shared.component.FlowLayout;
import com.valvitor.feiteng.shared.component.TagTextView;
import com.valvitor.feiteng.shared.component.dialog.CouponBottomDialog;
import com.valvitor.feiteng.shared.component.dialog.ProductActivityDialog;
import com.valvitor.feiteng.shared.component.dialog.ProductVerifyDialog;
import com.valvitor.feiteng.shared.component.dialog.SkuSelectorDialog;
import com.valvitor.feiteng.shared.component.zuji.ZujiDialog;
import com.valvitor.feiteng.shared.decoration.SpacesItemDecoration;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.CartManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.page.bean.Element;
import com.valvitor.feiteng.shared.service.ProductService;
import com.valvitor.feiteng.shared.service.contract.ICollectService;
import com.valvitor.feiteng.shared.service.contract.ICouponService;
import com.valvitor.feiteng.shared.service.contract.IPageService;
import com.valvitor.feiteng.shared.service.contract.IProductService;
import com.valvitor.feiteng.shared.util.CSUtils;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.ShareUtils;
import com.valvitor.feiteng.shared.util.TextViewUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;
import com.valvitor.feiteng.shared.util.UiUtils;
import com.valvitor.feiteng.shared.util.WebViewUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情
 */
public class NewProductDetailActivity extends BaseActivity {

    @BindView(R.id.headerTitleTv)
    TextView mHeaderTitleTv;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.ivBannerVideo)
    ImageView mIvBannerVideo;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.ivShare)
    ImageView mIvShare;
    @BindView(R.id.ivBannerImage)
    ImageView mIvBannerImage;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.layoutDragScroll)
    DragScrollDetailsLayout mLayoutDragScroll;
    @BindView(R.id.layoutTitle)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.shareBtn)
    ImageView mShareBtn;
    @BindView(R.id.tvTagTitle)
    TagTextView mTvTagTitle;
    @BindView(R.id.tvDesc)
    TextView mTvDesc;
    @BindView(R.id.tvRetailPrice)
    TextView mTvRetailPrice;
    @BindView(R.id.tvVipJoin)
    TextView mTvVipJoin;
    @BindView(R.id.tvVipPrice)
    TextView mTvVipPrice;
    @BindView(R.id.tvMarketPrice)
    TextView mTvMarketPrice;
    @BindView(R.id.layoutVipInfo)
    RelativeLayout mLayoutVipInfo;
    @BindView(R.id.layoutPrice)
    LinearLayout mLayoutPrice;
    @BindView(R.id.layoutGroupReturn)
    LinearLayout mLayoutGroupReturn;
    @BindView(R.id.tvSkuInfo)
    TextView mTvSkuInfo;
    @BindView(R.id.tvSales)
    TextView mTvSales;
    @BindView(R.id.tvPeach)
    TextView mTvPeach;
    @BindView(R.id.layoutActivity)
    LinearLayout mLayoutActivity;
    @BindView(R.id.rvActivity)
    RecyclerView mRvActivity;
    @BindView(R.id.couponLayout)
    LinearLayout mLayoutCoupon;
    @BindView(R.id.layoutCouponTag)
    FlowLayout mLayoutCouponTag;
    @BindView(R.id.layoutGroup)
    LinearLayout mLayoutGroup;
    @BindView(R.id.layoutNoGroup)
    LinearLayout mLayoutNoGroup;
    @BindView(R.id.tvRegion)
    TextView mTvRegion;
    @BindView(R.id.tvExpress)
    TextView mTvExpress;
    @BindView(R.id.layoutExpress)
    LinearLayout mLayoutExpress;
    @BindView(R.id.tvBottomGreyText)
    TextView mTvBottomGreyText;
    @BindView(R.id.tvNoGroupPrice)
    TextView mTvNoGroupPrice;
    @BindView(R.id.layoutStartGroup)
    LinearLayout mLayoutStartGroup;
    @BindView(R.id.tvStartGroupPrice)
    TextView mTvStartGroupPrice;
    @BindView(R.id.tvGroupNo)
    TextView mTvGroupNo;
    @BindView(R.id.tvGroupReturnPrice)
    TextView mTvGroupReturnPrice;
    @BindView(R.id.bottomLine)
    View mBottomLine;
    @BindView(R.id.tvCountry)
    TextView mTvCountry;
    @BindView(R.id.storeCard)
    StoreCard mStoreCard;
    @BindView(R.id.ivCountry)
    SimpleDraweeView mIvCountry;
    @BindView(R.id.flashSaleLabel)
    FlashSaleLabel mFlashSaleLabel;
    @BindView(R.id.ivCommentAvatar)
    SimpleDraweeView mIvCommentAvatar;
    @BindView(R.id.tvCommentName)
    TextView mTvCommentName;
    @BindView(R.id.tvCommentContent)
    TextView mTvCommentContent;
    @BindView(R.id.tvCommentDate)
    TextView mTvCommentDate;
    @BindView(R.id.tvCommentAll)
    TextView mTvCommentAll;
    @BindView(R.id.layoutCommentNineImages)
    BGANinePhotoLayout mLayoutCommentNineImages;
    @BindView(R.id.tvCommentCount)
    TextView mTvCommentCount;
    @BindView(R.id.layoutComent)
    LinearLayout mLayoutComent;
    @BindView(R.id.ivQrCode)
    ImageView mIvQrCode;
    @BindView(R.id.ivBack2)
    ImageView mIvBack2;
    @BindView(R.id.productAuthLayout)
    LinearLayout mProductAuthLayout;
    @BindView(R.id.tvProductAuth1)
    TextView mTvProductAuth1;
    @BindView(R.id.tvProductAuth2)
    TextView mTvProductAuth2;
    @BindView(R.id.tvProductAuth3)
    TextView mTvProductAuth3;
    @BindView(R.id.tvBannerImageText)
    TextView mTvBannerImageText;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cartBtnLayout)
    FrameLayout mCartBtnLayout;
    @BindView(R.id.favBtn)
    TextView mFavBtn;
    @BindView(R.id.serviceBtn)
    TextView mServiceBtn;
    @BindView(R.id.cartBtn)
    TextView mCartBtn;
    @BindView(R.id.addToCartBtn)
    TextView mAddToCartBtn;
    @BindView(R.id.buyNowBtn)
    TextView mBuyNowBtn;
    @BindView(R.id.qrCodeBtn)
    ImageView mQrCodeBtn;

    /**
     * Footprint dialog, created on first use and then reused for later pulls.
     */
    private ZujiDialog mDialog;

    /**
     * Currently shown SKU. The first fetch sets it, and each choice in the selector dialog
     * replaces it. Most handlers return early while it is still null.
     */
    private SkuInfo mSkuInfo;
    /**
     * Product-level data from getDetailById. It stays null until that second request succeeds,
     * which always happens after mSkuInfo is set.
     */
    private Product mProduct;
    /**
     * SKU id read from the "skuId" intent extra. It is used for the first fetch and for the
     * view-record report.
     */
    private String mSkuId;
    private SkuSelectorDialog mSkuSelectorDialog;
    private IProductService mProductService;
    private IPageService mPageService;
    private ICollectService mCollectService;
    private ICouponService mCouponService;
    private CouponBottomDialog mCouponBottomDialog;
    /**
     * Cached footprint list. A pull-to-refresh reuses it instead of requesting it again.
     */
    private List<SkuInfo> mViewHistoryDatas;
    /**
     * Coupons from the last non-empty coupon response. It stays null when there are none, so the
     * coupon click then does nothing.
     */
    private List<Coupon> mCouponList;
    /**
     * Store page configuration. A non-empty list sends the store click to the custom page,
     * otherwise to the plain product list.
     */
    private List<Element> mStoredList;
    @BindView(R.id.cartBtnBadgeTv)
    TextView mTvcartBtnBadge;

    /**
     * Set by a sticky MsgInstant with action 2. When the product loads while the flash sale is
     * running, it makes instantBuy purchase straight away.
     */
    private boolean mInstantBuy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_detail);
        ButterKnife.bind(this);
        // Registering here, before the product loads, matters: a sticky MsgInstant that was
        // already posted is delivered during register, so mInstantBuy is set before instantBuy
        // checks it.
        EventBus.getDefault().register(this);

        getIntentData();
        // getIntentData calls finish() when the SKU id is missing. This return skips all loading,
        // and onDestroy still unregisters from EventBus.
        if (isFinishing()) {
            return;
        }
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading indicator still showing, for example after coming back from a screen
        // this page opened.
        ToastUtil.hideLoading();
        // Ties the banner video to the activity lifecycle: it resumes here and pauses in onPause.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases every player GSYVideoPlayer holds, so a video from the banner pager does not
        // outlive the page.
        GSYVideoPlayer.releaseAllVideos();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The services must exist before getProductData, because its request is built from
        // mProductService.
        mProductService = ServiceManager.getInstance().createService(IProductService.class);
        mCollectService = ServiceManager.getInstance().createService(ICollectService.class);
        mCouponService = ServiceManager.getInstance().createService(ICouponService.class);
        mPageService = ServiceManager.getInstance().createService(IPageService.class);

        getProductData(mSkuId);

        //添加浏览记录
        addViewRecord();

        //如果用户已登陆，获取用户浏览记录
        User user = SessionUtil.getInstance().getLoginUser();
        if (user != null) {
            // False means the footprints are only cached here. The dialog opens later, when the
            // user pulls to refresh.
            getViewHistoryData(false);
        }
        CartManager.getAmount();
    }

    /**
     * 添加浏览记录
     */
    private void addViewRecord() {
        User user = SessionUtil.getInstance().getLoginUser();
        if (user != null) {
            //浏览商品时进行数据上报
            ProductService.addViewRecord(user.id, mSkuId);
        }
    }

    private void getProductData(String id) {
        // This is the root of the load chain: every other product request below starts only after
        // the SKU arrives.
        APIManager.startRequest(mProductService.getSkuById(id), new BaseRequestListener<SkuInfo>(this) {
            @Override
            public void onSuccess(SkuInfo skuInfo) {
                // Stored before the follow-up requests run, because their handlers
                // (setProductView, setBottomViews) read mSkuInfo.
                mSkuInfo = skuInfo;
                //获取商品详情数据
                getProductInfoById(mSkuInfo.productId);
                //获取优惠券数据
                getProductCoupon(mSkuInfo.productId);
                getProductComment(mSkuInfo.productId);
                //获取店铺装修信息
                getStoreInfo(mSkuInfo.storeId);
                setSkuViews();
            }
        });
    }

    /**
     * 获取店铺信息
     */
    private void getStoreInfo(String storeId) {
        APIManager.startRequest(mPageService.getPageStoreConfig(storeId), new BaseRequestListener<List<Element>>(this) {
            // Empty so a failed store-config request stays silent. mStoredList then stays null and
            // store clicks fall back to the product list.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(List<Element> list) {
                mStoredList = list;
            }
        });
    }

    /**
     * 获取商品评论
     */
    private void getProductComment(String productId) {

        // Only the first comment is read below. The total from the same response fills the count
        // header.
        APIManager.startRequest(mProductService.getProductComment(productId, 1, 1), new BaseRequestListener<PaginationEntity<ProductComment, Object>>(this) {
            @Override
            public void onSuccess(PaginationEntity<ProductComment, Object> result) {
                // With a total of 0 the comment block is left as the layout declares it. A
                // positive total shows it and fills it from list entry 0.
                if (result.total > 0) {
                    mLayoutComent.setVisibility(View.VISIBLE);
                    mTvCommentCount.setText("商品评价（" + result.total + "）");
                    ProductComment productComment = result.list.get(0);
                    mTvCommentName.setText(productComment.nickName);
                    mTvCommentContent.setText(productComment.content);
                    mTvCommentDate.setText(productComment.commentDate + "  " + productComment.properties);
                    mLayoutCommentNineImages.setData((ArrayList<String>) productComment.images);
                    FrescoUtil.setImageSmall(mIvCommentAvatar, result.list.get(0).headImage);
                }
            }
        });
    }

    /**
     * 获取商品优惠券
     */
    private void getProductCoupon(String productId) {
        APIManager.startRequest(mCouponService.getProductCouponList(productId), new BaseRequestListener<List<Coupon>>(this) {
            @Override
            public void onSuccess(List<Coupon> result) {
                // An empty list hides the coupon row, and so does a failed request (see onError).
                if (result.size() > 0) {
                    mCouponList = result;
                    mLayoutCoupon.setVisibility(View.VISIBLE);
                    //清空数据
                    mLayoutCouponTag.removeAllViews();
                    //根据屏幕宽度减去间距算出可显示的文字个数，一个汉字大约14dp
                    int num = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80)) / SizeUtils.dp2px(14);
                    for (Coupon coupon : mCouponList) {
                        // Subtracts before the check, so a title that uses the budget exactly
                        // (bringing it to 0) is left out as well.
                        num = num - coupon.title.length();
                        if (num <= 0) {
                            break;
                        }
                        TextView view = new TextView(NewProductDetailActivity.this);
                        view.setText(coupon.title);
                        view.setTextSize(13);
                        view.setSingleLine(true);
                        view.setTextColor(0xFFFFFFFF);
                        view.setBackgroundResource(R.drawable.ic_product_coupon);
                        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0, 0, SizeUtils.dp2px(5), 0);
                        view.setLayoutParams(layoutParams);
                        mLayoutCouponTag.addView(view);
                    }
                } else {
                    mLayoutCoupon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                mLayoutCoupon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 如果用户登陆，获取历史浏览记录
     *
     * @param isShow 获取后是否显示足迹弹窗
     */
    private void getViewHistoryData(boolean isShow) {
        // isShow is captured by the anonymous listener, which is why it must stay effectively
        // final. True opens the dialog as soon as the data arrives.
        APIManager.startRequest(mProductService.getViewHistory(), new BaseRequestListener<ViewHistory>() {
            @Override
            public void onSuccess(ViewHistory result) {
                super.onSuccess(result);
                mViewHistoryDatas = result.datas;
                if (isShow) {
                    showViewHistoryDialog(mViewHistoryDatas);
                }
            }
        });

    }

    /**
     * 根据商品Id获取商品详情数据
     */
    private void getProductInfoById(String productId) {

        APIManager.startRequest(mProductService.getDetailById(productId), new BaseRequestListener<Product>(this) {
            @Override
            public void onSuccess(Product product) {
                // Order matters here. setProductView calls setInstantView, which gives the
                // flash-sale label its times, and only then can instantBuy ask isSale.
                mProduct = product;
                //显示视图数据
                setVideoViewPager();
                setProductView();
                instantBuy();
                //如果是拼团商品，需要显示拼团信息
                if (mProduct.extType == 2) {
                    setGroupView();
                }
            }
        });
    }

    /**
     * 设置拼单团视图
     */
    private void setGroupView() {
        //设置隐藏
        mTvSkuInfo.setVisibility(View.GONE);
        mLayoutVipInfo.setVisibility(View.GONE);

        // Adds at most three join-group views, one per activity entry, and stops early when the
        // list is null or shorter. Each view gets the product and the current SKU, so it can act
        // on its own.
        for (int i = 0; mProduct.groupExt.activityInfoList != null && i < mProduct.groupExt.activityInfoList.size() && i < 3; i++) {
            Product.GroupExtEntity.ActivityInfoListEntity entity = mProduct.groupExt.activityInfoList.get(i);
            JoinGroupView joinGroupView = new JoinGroupView(this);
            joinGroupView.setData(entity);
            joinGroupView.setProduct(mProduct);
            joinGroupView.setSkuinfo(mSkuInfo);
            mLayoutGroup.addView(joinGroupView);
        }
    }

    /**
     * 用户通过马上抢购进入且正在抢购中时，直接购买
     */
    private void instantBuy() {
        // Buys one unit of the current SKU only when both hold: the user came in through the
        // flash-buy action, and the label says the sale is running now.
        if (mFlashSaleLabel.isSale() && mInstantBuy) {
            CartManager.buyNow(this, mSkuInfo, 1);
        }
    }


    /**
     * 设置商品视图数据（赋值）
     */
    private void setProductView() {
        if (mProduct != null) {

            //资质证书
            if (mProduct.auths != null && mProduct.auths.size() >= 1) {
                // Fills up to three certificate slots in list order. A product with five
                // certificates shows its first three; with none, the whole row is hidden.
                TextView[] tvAuth = new TextView[]{mTvProductAuth1, mTvProductAuth2, mTvProductAuth3};
                for (int i = 0; i < mProduct.auths.size() && i <= 2; i++) {
                    tvAuth[i].setVisibility(View.VISIBLE);
                    tvAuth[i].setText(mProduct.auths.get(i).title);
                }
            } else {
                mProductAuthLayout.setVisibility(View.GONE);
            }

            // %d with saleCount requires an integral type; a floating-point value would throw
            // IllegalFormatConversionException.
            mTvSales.setText(String.format("销量：%d件", mProduct.saleCount));
            mTvTagTitle.setTags(mProduct.tags);
            // The store card appears only when there is a store with a non-empty id.
            if (mProduct.store != null && !StringUtils.isEmpty(mProduct.store.storeId)) {
                mStoreCard.setVisibility(View.VISIBLE);
                mStoreCard.setStore(mProduct.store);
            }

            /**
             * 配送地址
             */
            if (mProduct.store != null && (!StringUtils.isEmpty(mProduct.store.expressName) || !StringUtils.isEmpty(mProduct.store.shipAddress))) {
                mTvExpress.setText(String.format("快递：%s", mProduct.store.expressName));
                mTvRegion.setText(mProduct.store.shipAddress);
                mLayoutExpress.setVisibility(View.VISIBLE);
            } else {
                mLayoutExpress.setVisibility(View.GONE);
            }
            // The EXC line is for a positive coin only; zero or less hides it.
            if (mSkuInfo.coin > 0) {
                String peachCount = MoneyUtil.peachToStrNoZero(mSkuInfo.coin);
                String str = String.format("预计可返 %s 个EXC", peachCount);
                SpannableString spannableString = new SpannableString(str);
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(this, R.style.tvPeachRed12);
                // The span starts at 5 because the prefix before %s is five characters long (four
                // characters plus a space). Example: peachCount "12" highlights characters 5 to 7,
                // only the number.
                spannableString.setSpan(highlightSpan, 5, 5 + peachCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvPeach.setText(spannableString);
            } else {
                mTvPeach.setVisibility(View.GONE);
            }
            //加载商品富文本内容
            WebViewUtil.loadDataToWebView(mWebview, mProduct.content);
            // setBottomViews runs here because the grey-text decision needs mProduct, which was
            // still null when the SKU first arrived.
            setInstantView();
            setBottomViews();

            /**
             * 判断当前是否有国家地区
             */
            if (mProduct.country != null) {
                FrescoUtil.setImage(mIvCountry, mProduct.country.flag);
                mTvCountry.setText(mProduct.country.countryName);
            }
        }
    }

    /**
     * 设置限时抢购
     */
    private void setInstantView() {
        // During a flash sale, the label takes the place of the normal price row.
        if (!mProduct.isInstant()) {
            mFlashSaleLabel.setVisibility(View.GONE);
        } else {
            mFlashSaleLabel.setVisibility(View.VISIBLE);
            mLayoutPrice.setVisibility(View.GONE);
            Date begin = TimeUtils.string2Date(mProduct.sellBegin);
            Date end = TimeUtils.string2Date(mProduct.sellEnd);
            // When the countdown finishes, the bottom bar is rebuilt, so the grey status text
            // changes as the sale starts or ends.
            mFlashSaleLabel.setOnFinishListener(new CountDown.OnFinishListener() {
                @Override
                public void onFinish() {
                    setBottomViews();
                }
            });

            mFlashSaleLabel.setData(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.retailPrice), begin, end);
        }
    }

    /**
     * 设置底部控件
     */
    private void setBottomViews() {
        // Called from several places (product load, countdown finish, SKU change), some of which
        // may run before both requests have finished.
        if (mSkuInfo == null || mProduct == null) {
            return;
        }

        // Hides every bottom variant first, so that exactly one layout is shown below whatever the
        // previous state was.
        mAddToCartBtn.setVisibility(View.GONE);
        mBuyNowBtn.setVisibility(View.GONE);
        mTvBottomGreyText.setVisibility(View.GONE);
        mLayoutNoGroup.setVisibility(View.GONE);
        mLayoutStartGroup.setVisibility(View.GONE);
        String greyText = getBottomGreyText();
        // A null or empty grey text means the item can be bought. Group-buy items then get the
        // solo and start-group buttons; all others get add-to-cart and buy-now.
        if (StringUtils.isEmpty(greyText)) {
            if (mProduct.extType == 2) {
                //设置拼单模式
                mLayoutNoGroup.setVisibility(View.VISIBLE);
                mLayoutStartGroup.setVisibility(View.VISIBLE);
                mTvNoGroupPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.retailPrice));
                // This replaces the retail price that setSkuViews wrote with the SKU's group
                // price. setSkuViews runs before this on every SKU change, so the group price
                // stays on screen.
                mTvRetailPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mProduct.getGroupEntity(mSkuInfo.skuId).groupPrice));
                mTvStartGroupPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mProduct.getGroupEntity(mSkuInfo.skuId).groupPrice));
            } else {
                mAddToCartBtn.setVisibility(View.VISIBLE);
                mBuyNowBtn.setVisibility(View.VISIBLE);
            }
        } else {
            mTvBottomGreyText.setText(greyText);
            mTvBottomGreyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示底部文字
     */
    public String getBottomGreyText() {
        // Returns the first reason that blocks buying, or null. The checks run in this order: off
        // shelf (status 0), then no stock, then flash-sale quota used up, then a flash sale that
        // is not running at present.
        String strText = null;
        if (mSkuInfo == null || mProduct == null) {
            return null;
        }
        if (mSkuInfo.status == 0) {
            strText = "已下架";
        } else if (mSkuInfo.stock <= 0) {
            strText = "已告罄";
        } else if (mProduct.isInstant()) {
            // Flash-sale sell-out uses the sale quota, not the stock. Example: sales 50 with
            // quantity 50 counts as sold out even when stock is still 200.
            boolean isSellOut = mSkuInfo.sales >= mSkuInfo.quantity;
            if (isSellOut) {
                strText = "已告罄";
            } else {
                if (!mFlashSaleLabel.isSale()) {
                    // The status string comes from the label. Which text it gives before the start
                    // or after the end depends on the label's own times.
                    strText = mFlashSaleLabel.getStatusStr();
                }
            }
        }

        return strText;
    }


    /**
     * 设置sku相关视图数据
     */
    private void setSkuViews() {
        // Runs on the first SKU load and again after each selector choice. Only SKU-level fields
        // change here; product-level views are kept.
        mTvTagTitle.setText(mSkuInfo.name);
        if (StringUtils.isEmpty(mSkuInfo.desc)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setVisibility(View.VISIBLE);
            mTvDesc.setText(mSkuInfo.desc);
        }

        mTvSkuInfo.setText(mSkuInfo.properties);
        mTvRetailPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.retailPrice));
        mTvMarketPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.marketPrice));
        if (mSkuInfo.extType == 2) {

        } else {
            if (mSkuInfo.getTypePrice(1) != mSkuInfo.retailPrice) {

            }
        }
        mTvVipPrice.setVisibility(View.GONE);

        // Strikes through the market price, so it reads as the original price.
        TextViewUtil.addThroughLine(mTvMarketPrice);
        // The favourite button's selected state mirrors isFav == 1. onMFavBtnClicked relies on it
        // to choose between adding and removing.
        mFavBtn.setSelected(mSkuInfo.isFav == 1);

        if (mSkuInfo.isShowVipView()) {

        }
        mLayoutVipInfo.setVisibility(View.GONE);
        // Rebuilt for each SKU, because activity tags and presents belong to the SKU.
        setActivityView();
    }

    /**
     * 设置活动视图数据
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setActivityView() {
        ArrayList<ProductActivityModel> models = getActivityModels(false);
        if (models.size() > 0) {
            mLayoutActivity.setVisibility(View.VISIBLE);
            mRvActivity.setLayoutManager(new LinearLayoutManager(this));
            ProductActivityAdapter productActivityAdapter = new ProductActivityAdapter(models, false);
            productActivityAdapter.setSingLine(true);
            mRvActivity.setAdapter(productActivityAdapter);
            // setActivityView runs on every SKU change, so the spacing decoration is added only
            // the first time; otherwise gaps would grow with each selection.
            if (mRvActivity.getItemDecorationCount() == 0) {
                mRvActivity.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(5)));
            }
            // The listener consumes every touch (it returns true), so the list never scrolls or
            // clicks its own items. Lifting a finger anywhere on it opens the activity dialog.
            mRvActivity.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        layoutActivityClick();
                    }
                    return true;
                }
            });
        } else {
            mLayoutActivity.setVisibility(View.GONE);
        }
    }

    /**
     * 创建活动展示模型
     *
     * @param createImageMd 是否创建图片类型
     */
    private ArrayList<ProductActivityModel> getActivityModels(boolean createImageMd) {
        // The inline row passes false and gets text rows only. The dialog passes true and also
        // gets the presents image model.
        ArrayList<ProductActivityModel> models = new ArrayList<>();
        if (mSkuInfo.activityTag != null && mSkuInfo.activityTag.size() > 0) {
            for (SkuInfo.ActivityTagEntity activityTagEntity : mSkuInfo.activityTag) {
                models.add(new ProductActivityModel(1, activityTagEntity));
            }
        }

        if (mSkuInfo.presents != null && mSkuInfo.presents.size() > 0) {
            // Joins all presents into one text row. Example: a cup ×2 and a pen ×1 give "Cup*2;
            // Pen*1; ", with a trailing separator.
            StringBuffer presentsTags = new StringBuffer();
            for (Presents present : mSkuInfo.presents) {
                presentsTags.append(present.skuName + "*" + present.quantity + "; ");
            }
            SkuInfo.ActivityTagEntity activityTagEntity = new SkuInfo.ActivityTagEntity();
            activityTagEntity.iconUrl = "http://static.shop.example/assets/1537487489521.png";
            activityTagEntity.title = presentsTags.toString();
            models.add(new ProductActivityModel(1, activityTagEntity));
            if (createImageMd) {
                models.add(new ProductActivityModel(2, mSkuInfo.presents));
            }
        }
        return models;
    }

    /**
     * 设置ViewPager
     */
    private void setVideoViewPager() {

        // The adapter receives the product, and its first page is the video when mediaUrl is set.
        ProdutVideoViewPagerAdapter adapter = new ProdutVideoViewPagerAdapter(this, mProduct);
        mViewPager.setAdapter(adapter);
        //如果没有视频的话，就默认显示item 的第一项,如果有视频的话，item第一项是视频类型
        boolean showVideo = !StringUtils.isEmpty(mProduct.mediaUrl);
        // Without a video, both banner toggle buttons are hidden and the counter starts at "1/N",
        // where N is the number of images of the current SKU.
        if (!showVideo) {
            mIvBannerVideo.setVisibility(View.GONE);
            mIvBannerImage.setVisibility(View.GONE);
            mTvBannerImageText.setText(String.format("%d/%d", 1, mSkuInfo.images.size()));
            mTvBannerImageText.setVisibility(View.VISIBLE);
        } else {
            mTvBannerImageText.setVisibility(View.GONE);
        }

        mIvBannerVideo.setSelected(true);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving page 0 while a video exists pauses playback, so the video does not keep
                // playing off screen.
                if (showVideo && position != 0) {
                    GSYVideoManager.onPause();
                }

                mIvBannerVideo.setSelected(position == 0);
                mIvBannerImage.setSelected(position != 0);
                //如果当前第一项为视频的话，不显示文字数，不是视频则显示
                if (position == 0 && showVideo) {
                    mTvBannerImageText.setVisibility(View.GONE);
                } else {
                    //没有视频则需要position + 1
                    int index = showVideo ? 0 : 1;
                    mTvBannerImageText.setVisibility(View.VISIBLE);
                    mTvBannerImageText.setText(String.format("%d/%d", position + index, mSkuInfo.images.size()));
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //图片按钮
        mIvBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 1 is the first image when a video occupies page 0.
                mViewPager.setCurrentItem(1);
            }
        });
        //视频按钮
        mIvBannerVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
    }

    private void initView() {
        //初始化刷新控件
        initPrtView();
        //初始化滑动控件
        initScrollView();
        //富文本设置
        WebViewUtil.configWebView(mWebview);
    }

    /**
     * 初始化上下滑动控件
     */
    private void initScrollView() {
        //设置滑动监听
        mLayoutDragScroll.setOnSlideDetailsListener(new DragScrollDetailsLayout.OnSlideFinishListener() {
            @Override
            public void onStatueChanged(DragScrollDetailsLayout.CurrentTargetIndex status) {
                // UPSTAIRS shows the floating back, share and QR buttons over the banner and hides
                // the title bar; DOWNSTAIRS swaps the two sets.
                switch (status) {
                    case UPSTAIRS:  //上升 商品详情

                        LogUtils.e("滑到上面");
                        mShareBtn.setVisibility(View.VISIBLE);
                        mIvBack.setVisibility(View.VISIBLE);
                        mQrCodeBtn.setVisibility(View.VISIBLE);
                        mLayoutTitle.setVisibility(View.GONE);
                        break;
                    case DOWNSTAIRS: //下降 商品介绍

                        LogUtils.e("滑到下面");
                        mShareBtn.setVisibility(View.GONE);
                        mIvBack.setVisibility(View.GONE);
                        mQrCodeBtn.setVisibility(View.GONE);
                        mLayoutTitle.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * 初始化下拉控件
     */
    private void initPrtView() {
        // Pull-to-refresh is used to open the footprint dialog, not to reload the product. The
        // refresh indicator is dismissed after 100 ms in both branches.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The cached footprints open at once. Without them, a fetch is sent that opens the
                // dialog when its result arrives.
                if (mViewHistoryDatas != null && mViewHistoryDatas.size() >= 1) {
                    mRefreshLayout.finishRefresh(100);//延迟100毫秒结束刷新
                    showViewHistoryDialog(mViewHistoryDatas);
                } else {
                    mRefreshLayout.finishRefresh(100);
                    getViewHistoryData(true);
                }
            }
        });
    }

    private void showViewHistoryDialog(List<SkuInfo> skuInfos) {
        // A null or empty list opens no dialog.
        if (skuInfos == null || skuInfos.size() < 1) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ZujiDialog(this);
        }
        // The title always starts at page 1 of the total count, for example "(1/7)" for seven
        // footprints.
        mDialog.setTitle("我的足迹 (1/" + skuInfos.size() + ")");
        mDialog.setViewPager(skuInfos, getSupportFragmentManager());
        mDialog.show();
    }

    /**
     * 获取传递过来的intent数据
     */
    private void getIntentData() {
        mSkuId = getIntent().getStringExtra("skuId");
        // A missing or empty SKU id ends the activity. onCreate then sees isFinishing() and stops
        // before any request.
        if (StringUtils.isEmpty(mSkuId)) {
            ToastUtil.error("参数错误");
            finish();
        }
    }

    @OnClick(R.id.serviceBtn)
    public void onMServiceBtnClicked() {
        if (mSkuInfo != null) {
            CSUtils.start(this, "从产品详情点进来的，正在查看 " + mSkuInfo.name);
        }
    }

    /**
     * 店铺点击事件
     */
    @OnClick(R.id.viewStoreProductBtn)
    public void onStoreClicked() {
        // A non-empty store page config opens the configured store page; otherwise the store's
        // plain product list opens.
        if (mStoredList != null && mStoredList.size() > 0) {
            Intent intent = new Intent(this, CustomPageActivity.class);
            intent.putExtra("pageId", "store");
            intent.putExtra("storeId", mSkuInfo.storeId);
            intent.putExtra("title", mSkuInfo.storeName);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewUpPriductListActivity.class);
            intent.putExtra("storeId", mSkuInfo.storeId);
            intent.putExtra("title", mSkuInfo.storeName);
            startActivity(intent);
        }
    }

    @OnClick(R.id.favBtn)
    public void onMFavBtnClicked() {
        if (mSkuInfo != null) {
            String urlAddCollect = "collect/addCollect";
            String urlDelCollect = "collect/delCollect";
            // The current selected state decides the path: selected means remove, unselected means
            // add. The state flips only after the server call succeeds, so a failed call leaves it
            // unchanged.
            String collectUrl = mFavBtn.isSelected() ? urlDelCollect : urlAddCollect;
            APIManager.startRequest(mCollectService.changeCollect(collectUrl, mSkuInfo.skuId), new BaseRequestListener<PaginationEntity<SkuInfo, Object>>(this) {
                @Override
                public void onSuccess(PaginationEntity<SkuInfo, Object> result) {
                    mFavBtn.setSelected(!mFavBtn.isSelected());
                }
            });
        }
    }

    @OnClick(R.id.cartBtnLayout)
    public void onMCartBtnClicked() {
        if (UiUtils.checkUserLogin(this)) {
            Intent intent = new Intent(this, CartActivity.class);
            intent.putExtra("tab", "cart");
            intent.putExtra("from", "product");

            startActivity(intent);
        }
    }

    @OnClick({R.id.addToCartBtn, R.id.layoutNoGroup})
    public void onMAddToCartBtnClicked() {
        if (mProduct == null || mSkuInfo == null) {
            return;
        }

        // The numeric mode passed to the selector differs by entry point: 1 here and for the spec
        // row, 2 for buy-now, and 4 for starting a group.
        mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 1, this);
        mSkuSelectorDialog.setSelectListener(new SkuDialogSelectListener());
        mSkuSelectorDialog.show();
    }

    @OnClick(R.id.buyNowBtn)
    public void onMBuyNowBtnClicked() {
        if (mProduct == null || mSkuInfo == null) {
            return;
        }
        mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 2, this);
        mSkuSelectorDialog.setSelectListener(new SkuDialogSelectListener());
        mSkuSelectorDialog.show();
    }

    /**
     * sku信息点击
     */
    @OnClick(R.id.tvSkuInfo)
    protected void showSkuSelectorDialog(View view) {
        if (mProduct == null || mSkuInfo == null) {
            return;
        }
        mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 1, this);
        mSkuSelectorDialog.setSelectListener(new SkuDialogSelectListener());
        mSkuSelectorDialog.show();
    }

    //商品资质认证
    @OnClick(R.id.productAuthLayout)
    protected void showProductAuth() {
        if (mProduct == null || mProduct.auths == null) {
            return;
        }
        new ProductVerifyDialog(this, mProduct.auths).show();
    }

    @OnClick({R.id.ivBack, R.id.ivBack2})
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.couponLayout)
    public void onReceiveCoupon() {
        // Without a coupon list (none loaded, or an empty response), tapping the row does nothing.
        if (mCouponList != null) {
            mCouponBottomDialog = new CouponBottomDialog(this);
            mCouponBottomDialog.show();
            mCouponBottomDialog.setData(mCouponList);
        }
    }

    @OnClick({R.id.ivShare, R.id.shareBtn})
    public void onViewClicked(View view) {
        if (mSkuInfo == null) {
            ToastUtil.error("等待数据");
            return;
        }
        // Sharing needs a logged-in user, because the shared link carries that user's invitation
        // code after the SKU id.
        if (UiUtils.checkUserLogin(this)) {
            User loginUser = SessionUtil.getInstance().getLoginUser();
            ShareUtils.showShareDialog(this, mSkuInfo.name, mSkuInfo.desc, mSkuInfo.thumb, "https://m.shop.example/p/" + mSkuInfo.skuId + "/" + loginUser.invitationCode, 0);
        }
    }

    /**
     * 二维码分享点击
     */
    @OnClick({R.id.ivQrCode, R.id.qrCodeBtn})
    public void onQrcodeClick(View view) {
        if (mSkuInfo == null || mProduct == null) {
            ToastUtil.error("等待数据");
            return;
        }
        if (UiUtils.checkUserLogin(this)) {
            Intent intent = new Intent(this, ProductQrcodeShowActivity.class);
            intent.putExtra("sku", mSkuInfo);
            intent.putExtra("spu", mProduct);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tvCommentAll)
    public void onCommentAll() {
        if (mProduct == null) {
            ToastUtil.error("等待数据");
            return;
        }
        Intent intent = new Intent(this, ProductCommentListActivity.class);
        intent.putExtra("id", mProduct.productId);
        intent.putExtra("img", mProduct.thumb);
        intent.putExtra("name", mProduct.name);
        startActivity(intent);
    }

    /**
     * 活动
     */
    @OnClick(R.id.layoutActivity)
    public void layoutActivityClick() {
        // Unlike the inline list, the dialog gets the models with the presents image entry
        // included.
        ProductActivityDialog productActivityDialog = new ProductActivityDialog(this);
        productActivityDialog.show();
        productActivityDialog.setData(getActivityModels(true));
    }


    /**
     * 我要发起
     */
    @OnClick(R.id.layoutStartGroup)
    public void onMLayoutStartGroupClicked() {
        mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 4);
        mSkuSelectorDialog.setSelectListener(new SkuDialogSelectListener());
        mSkuSelectorDialog.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsg(MsgInstant msgInstant) {
        switch (msgInstant.getAction()) {
            // Only action 2 is handled. The sticky event is removed after use, so a later product
            // page does not buy immediately as well.
            case 2:  //马上抢购
                mInstantBuy = true;
                EventBus.getDefault().removeStickyEvent(msgInstant);
                break;
        }
    }

    /**
     * 处理购物车数量更新和拼团选择弹窗事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(EventMessage message) {
        switch (message.getEvent()) {
            case cartAmountUpdate:          //更新购物车的数量
                // A cart count change closes any open SKU selector. The badge is capped: 120 shows
                // "99+", and 0 hides it.
                if (mSkuSelectorDialog != null) {
                    mSkuSelectorDialog.dismiss();
                }
                int total = (int) message.getData();
                mTvcartBtnBadge.setText(total > 99 ? "99+" : String.valueOf(total));
                mTvcartBtnBadge.setVisibility(total > 0 ? View.VISIBLE : View.GONE);

                break;
            case sendSelectDialog:
                // Posts the current SKU and product as a sticky event, so a group dialog that
                // subscribes later still receives them.
                MsgGroupDialog msgGroupDialog = new MsgGroupDialog(mSkuInfo, mProduct);
                EventBus.getDefault().postSticky(msgGroupDialog);
                break;
        }
    }


    /**
     * 选择商品的时候进行回调
     */
    private class SkuDialogSelectListener implements SkuSelectorDialog.OnSelectListener {
        /**
         * 选择规格
         *
         * @param skuInfo sku属性
         */
        @Override
        public void onSelectSku(SkuInfo skuInfo) {
            // Only the SKU changes here; the product is not fetched again. setBottomViews follows
            // because the new SKU's status, stock or group price can change which bottom layout is
            // shown.
            mSkuInfo = skuInfo;
            setSkuViews();
            setBottomViews();

        }
    }


}
