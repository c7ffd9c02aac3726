/*
 * Connects a NewProductDetailActivity instance to the views of its inflated layout and later
 * disconnects it. The constructor looks up each required view under a root view, casts it to the
 * declared widget type and stores it in a field of the activity. For clickable views it also keeps
 * the view in a private field and installs a debouncing listener that forwards the click to an
 * activity method. unbind reverses this: it nulls the activity's view fields, detaches every
 * listener it installed and drops the target, so it must follow construction and may run only once
 * per binding.
 */
package com.valvitor.feiteng.module.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.store.StoreCard;
import com.valvitor.feiteng.shared.component.DragScrollDetailsLayout;
import com.valvitor.feiteng.shared.component.FlashSaleLabel;
import com.valvitor.feiteng.shared.component.FlowLayout;
import com.valvitor.feiteng.shared.component.TagTextView;

/**
 * Generic over T so that a subclass of the activity can be bound with its own field types. The
 * binding holds the activity strongly until unbind clears the reference.
 */
public class NewProductDetailActivity_ViewBinding<T extends NewProductDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value here to detect a
   * repeated call. It is protected so that a subclass binding can reach the same target.
   */
  protected T target;

  /**
   * Each private View field below holds one view that received a click listener, so that unbind
   * can remove that listener later. Views that only fill an activity field and take no listener
   * are not kept here.
   */
  private View view2131296766;

  private View view2131297127;

  private View view2131297917;

  private View view2131297297;

  private View view2131296567;

  private View view2131296302;

  private View view2131296385;

  private View view2131297300;

  private View view2131296767;

  private View view2131296813;

  private View view2131296398;

  private View view2131296463;

  private View view2131297154;

  private View view2131296803;

  private View view2131296897;

  private View view2131296925;

  private View view2131297742;

  private View view2131296851;

  private View view2131298034;

  /**
   * Must run on the main thread, with source being a root that contains every id looked up below.
   * If an id is absent or its view has the wrong class, the lookup throws and construction stops
   * partway. Activity fields assigned before that point stay assigned, and their listeners stay
   * installed.
   */
  @UiThread
  public NewProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted description only feeds the error message raised when the view is missing or has
    // the wrong type. It does not change which field is written.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    // Scratch variable reused for every view that needs both a field and a listener. Each such
    // view is looked up untyped, cast into the activity field, saved in a private field, and then
    // given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onBackClicked'");
    target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
    view2131296766 = view;
    // DebouncingOnClickListener suppresses a click that arrives before clicks are re-enabled on
    // the main thread after the previous one. That suppression is shared by all such listeners, so
    // a fast double tap across two different controls runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the final target parameter, not this.target, so clearing
        // the field alone would not stop it from reaching the activity. Removing the listener from
        // the view in unbind is what cuts that path.
        target.onBackClicked();
      }
    });
    target.mTvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'mTvTagTitle'", TagTextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'mTvDesc'", TextView.class);
    target.mTvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tvRetailPrice, "field 'mTvRetailPrice'", TextView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'mTvMarketPrice'", TextView.class);
    target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'mLayoutPrice'", LinearLayout.class);
    target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'mTvSales'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tvExpress, "field 'mTvExpress'", TextView.class);
    target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'mTvRegion'", TextView.class);
    // productAuthLayout is both an activity field and a click target. The same lookup, cast, save
    // and listen sequence repeats for every view whose description names both a field and a
    // method.
    view = Utils.findRequiredView(source, R.id.productAuthLayout, "field 'mProductAuthLayout' and method 'showProductAuth'");
    target.mProductAuthLayout = Utils.castView(view, R.id.productAuthLayout, "field 'mProductAuthLayout'", LinearLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showProductAuth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSkuInfo, "field 'mTvSkuInfo' and method 'showSkuSelectorDialog'");
    target.mTvSkuInfo = Utils.castView(view, R.id.tvSkuInfo, "field 'mTvSkuInfo'", TextView.class);
    view2131297917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Unlike most handlers here, showSkuSelectorDialog receives the clicked view, which is the
        // same view just stored in mTvSkuInfo.
        target.showSkuSelectorDialog(clickedView);
      }
    });
    target.mStoreCard = Utils.findRequiredViewAsType(source, R.id.storeCard, "field 'mStoreCard'", StoreCard.class);
    view = Utils.findRequiredView(source, R.id.serviceBtn, "field 'mServiceBtn' and method 'onMServiceBtnClicked'");
    target.mServiceBtn = Utils.castView(view, R.id.serviceBtn, "field 'mServiceBtn'", TextView.class);
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMServiceBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.favBtn, "field 'mFavBtn' and method 'onMFavBtnClicked'");
    target.mFavBtn = Utils.castView(view, R.id.favBtn, "field 'mFavBtn'", TextView.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMFavBtnClicked();
      }
    });
    // No listener is installed on cartBtn itself. onMCartBtnClicked is wired to cartBtnLayout
    // further down instead.
    target.mCartBtn = Utils.findRequiredViewAsType(source, R.id.cartBtn, "field 'mCartBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addToCartBtn, "field 'mAddToCartBtn' and method 'onMAddToCartBtnClicked'");
    target.mAddToCartBtn = Utils.castView(view, R.id.addToCartBtn, "field 'mAddToCartBtn'", TextView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMAddToCartBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNowBtn, "field 'mBuyNowBtn' and method 'onMBuyNowBtnClicked'");
    target.mBuyNowBtn = Utils.castView(view, R.id.buyNowBtn, "field 'mBuyNowBtn'", TextView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMBuyNowBtnClicked();
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mFlashSaleLabel = Utils.findRequiredViewAsType(source, R.id.flashSaleLabel, "field 'mFlashSaleLabel'", FlashSaleLabel.class);
    // No type argument is given, so mBottomLine is stored as a plain View and no cast check is
    // made.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    target.mTvcartBtnBadge = Utils.findRequiredViewAsType(source, R.id.cartBtnBadgeTv, "field 'mTvcartBtnBadge'", TextView.class);
    // mLayoutDragScroll, mLayoutTitle and mRefreshLayout are only stored here. Any listeners or
    // callbacks they need must be installed by the activity itself.
    target.mLayoutDragScroll = Utils.findRequiredViewAsType(source, R.id.layoutDragScroll, "field 'mLayoutDragScroll'", DragScrollDetailsLayout.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'mLayoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "field 'mShareBtn' and method 'onViewClicked'");
    target.mShareBtn = Utils.castView(view, R.id.shareBtn, "field 'mShareBtn'", ImageView.class);
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // shareBtn and ivShare both call onViewClicked with the clicked view. That argument is the
        // only thing distinguishing the two inside the handler.
        target.onViewClicked(clickedView);
      }
    });
    target.mIvCountry = Utils.findRequiredViewAsType(source, R.id.ivCountry, "field 'mIvCountry'", SimpleDraweeView.class);
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
    target.mHeaderTitleTv = Utils.findRequiredViewAsType(source, R.id.headerTitleTv, "field 'mHeaderTitleTv'", TextView.class);
    // Second back control. It shares onBackClicked with ivBack, so both run the same activity
    // code.
    view = Utils.findRequiredView(source, R.id.ivBack2, "field 'mIvBack2' and method 'onBackClicked'");
    target.mIvBack2 = Utils.castView(view, R.id.ivBack2, "field 'mIvBack2'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.ivShare, "field 'mIvShare'", ImageView.class);
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cart tap is taken on this FrameLayout container rather than on mCartBtn or on the badge
    // text mTvcartBtnBadge.
    view = Utils.findRequiredView(source, R.id.cartBtnLayout, "field 'mCartBtnLayout' and method 'onMCartBtnClicked'");
    target.mCartBtnLayout = Utils.castView(view, R.id.cartBtnLayout, "field 'mCartBtnLayout'", FrameLayout.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMCartBtnClicked();
      }
    });
    // The field is named mLayoutCoupon while the id is couponLayout. The description string
    // follows the field name, so a missing-view error reports mLayoutCoupon.
    view = Utils.findRequiredView(source, R.id.couponLayout, "field 'mLayoutCoupon' and method 'onReceiveCoupon'");
    target.mLayoutCoupon = Utils.castView(view, R.id.couponLayout, "field 'mLayoutCoupon'", LinearLayout.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onReceiveCoupon();
      }
    });
    target.mTvProductAuth1 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth1, "field 'mTvProductAuth1'", TextView.class);
    target.mTvProductAuth2 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth2, "field 'mTvProductAuth2'", TextView.class);
    target.mTvProductAuth3 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth3, "field 'mTvProductAuth3'", TextView.class);
    target.mLayoutVipInfo = Utils.findRequiredViewAsType(source, R.id.layoutVipInfo, "field 'mLayoutVipInfo'", RelativeLayout.class);
    target.mTvBottomGreyText = Utils.findRequiredViewAsType(source, R.id.tvBottomGreyText, "field 'mTvBottomGreyText'", TextView.class);
    // qrCodeBtn and ivQrCode both route to onQrcodeClick and pass the clicked view, so the handler
    // sees either the button or the image.
    view = Utils.findRequiredView(source, R.id.qrCodeBtn, "field 'mQrCodeBtn' and method 'onQrcodeClick'");
    target.mQrCodeBtn = Utils.castView(view, R.id.qrCodeBtn, "field 'mQrCodeBtn'", ImageView.class);
    view2131297154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQrcodeClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQrCode, "field 'mIvQrCode' and method 'onQrcodeClick'");
    target.mIvQrCode = Utils.castView(view, R.id.ivQrCode, "field 'mIvQrCode'", ImageView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQrcodeClick(clickedView);
      }
    });
    target.mTvGroupReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvGroupReturnPrice, "field 'mTvGroupReturnPrice'", TextView.class);
    target.mLayoutGroupReturn = Utils.findRequiredViewAsType(source, R.id.layoutGroupReturn, "field 'mLayoutGroupReturn'", LinearLayout.class);
    target.mTvNoGroupPrice = Utils.findRequiredViewAsType(source, R.id.tvNoGroupPrice, "field 'mTvNoGroupPrice'", TextView.class);
    target.mTvGroupNo = Utils.findRequiredViewAsType(source, R.id.tvGroupNo, "field 'mTvGroupNo'", TextView.class);
    // Tapping layoutNoGroup runs the same onMAddToCartBtnClicked handler as addToCartBtn, so any
    // change to that handler affects both entry points.
    view = Utils.findRequiredView(source, R.id.layoutNoGroup, "field 'mLayoutNoGroup' and method 'onMAddToCartBtnClicked'");
    target.mLayoutNoGroup = Utils.castView(view, R.id.layoutNoGroup, "field 'mLayoutNoGroup'", LinearLayout.class);
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMAddToCartBtnClicked();
      }
    });
    target.mTvStartGroupPrice = Utils.findRequiredViewAsType(source, R.id.tvStartGroupPrice, "field 'mTvStartGroupPrice'", TextView.class);
    // layoutStartGroup has its own handler, onMLayoutStartGroupClicked, unlike layoutNoGroup just
    // above it.
    view = Utils.findRequiredView(source, R.id.layoutStartGroup, "field 'mLayoutStartGroup' and method 'onMLayoutStartGroupClicked'");
    target.mLayoutStartGroup = Utils.castView(view, R.id.layoutStartGroup, "field 'mLayoutStartGroup'", LinearLayout.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMLayoutStartGroupClicked();
      }
    });
    target.mLayoutGroup = Utils.findRequiredViewAsType(source, R.id.layoutGroup, "field 'mLayoutGroup'", LinearLayout.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tvVipPrice, "field 'mTvVipPrice'", TextView.class);
    target.mTvVipJoin = Utils.findRequiredViewAsType(source, R.id.tvVipJoin, "field 'mTvVipJoin'", TextView.class);
    // The ViewPager and the banner views are only stored here, with no listener attached. Anything
    // the activity needs on them it must set up after binding.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIvBannerVideo = Utils.findRequiredViewAsType(source, R.id.ivBannerVideo, "field 'mIvBannerVideo'", ImageView.class);
    target.mIvBannerImage = Utils.findRequiredViewAsType(source, R.id.ivBannerImage, "field 'mIvBannerImage'", ImageView.class);
    target.mTvBannerImageText = Utils.findRequiredViewAsType(source, R.id.tvBannerImageText, "field 'mTvBannerImageText'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'mTvCommentCount'", TextView.class);
    target.mIvCommentAvatar = Utils.findRequiredViewAsType(source, R.id.ivCommentAvatar, "field 'mIvCommentAvatar'", SimpleDraweeView.class);
    target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tvCommentName, "field 'mTvCommentName'", TextView.class);
    target.mTvCommentDate = Utils.findRequiredViewAsType(source, R.id.tvCommentDate, "field 'mTvCommentDate'", TextView.class);
    target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'mTvCommentContent'", TextView.class);
    // BGANinePhotoLayout comes from the photopicker library and is stored without any click wiring
    // here.
    target.mLayoutCommentNineImages = Utils.findRequiredViewAsType(source, R.id.layoutCommentNineImages, "field 'mLayoutCommentNineImages'", BGANinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCommentAll, "field 'mTvCommentAll' and method 'onCommentAll'");
    target.mTvCommentAll = Utils.castView(view, R.id.tvCommentAll, "field 'mTvCommentAll'", TextView.class);
    view2131297742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommentAll();
      }
    });
    target.mLayoutComent = Utils.findRequiredViewAsType(source, R.id.layoutComent, "field 'mLayoutComent'", LinearLayout.class);
    target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rvActivity, "field 'mRvActivity'", RecyclerView.class);
    // mRvActivity is stored without a listener, while a tap on layoutActivity calls
    // layoutActivityClick.
    view = Utils.findRequiredView(source, R.id.layoutActivity, "field 'mLayoutActivity' and method 'layoutActivityClick'");
    target.mLayoutActivity = Utils.castView(view, R.id.layoutActivity, "field 'mLayoutActivity'", LinearLayout.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.layoutActivityClick();
      }
    });
    target.mLayoutExpress = Utils.findRequiredViewAsType(source, R.id.layoutExpress, "field 'mLayoutExpress'", LinearLayout.class);
    target.mLayoutCouponTag = Utils.findRequiredViewAsType(source, R.id.layoutCouponTag, "field 'mLayoutCouponTag'", FlowLayout.class);
    target.mTvPeach = Utils.findRequiredViewAsType(source, R.id.tvPeach, "field 'mTvPeach'", TextView.class);
    // viewStoreProductBtn gets a listener but no activity field, because its description names
    // only a method. Until unbind, the view is reachable only through view2131298034.
    view = Utils.findRequiredView(source, R.id.viewStoreProductBtn, "method 'onStoreClicked'");
    view2131298034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStoreClicked();
      }
    });
  }

  /**
   * Annotated CallSuper, so an overriding unbind in a subclass binding has to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the check and every write below use one snapshot of the field.
    T target = this.target;
    // A second call finds target already null and throws rather than doing nothing, so callers
    // must track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every activity field assigned in the constructor, including those that also got
    // listeners, so the activity no longer holds views after teardown. Activity code that reads
    // these fields afterwards will see null.
    target.mWebview = null;
    target.mIvBack = null;
    target.mTvTagTitle = null;
    target.mTvDesc = null;
    target.mTvRetailPrice = null;
    target.mTvMarketPrice = null;
    target.mLayoutPrice = null;
    target.mTvSales = null;
    target.mTvExpress = null;
    target.mTvRegion = null;
    target.mProductAuthLayout = null;
    target.mTvSkuInfo = null;
    target.mStoreCard = null;
    target.mServiceBtn = null;
    target.mFavBtn = null;
    target.mCartBtn = null;
    target.mAddToCartBtn = null;
    target.mBuyNowBtn = null;
    target.mRefreshLayout = null;
    target.mFlashSaleLabel = null;
    target.mBottomLine = null;
    target.mTvcartBtnBadge = null;
    target.mLayoutDragScroll = null;
    target.mLayoutTitle = null;
    target.mShareBtn = null;
    target.mIvCountry = null;
    target.mTvCountry = null;
    target.mHeaderTitleTv = null;
    target.mIvBack2 = null;
    target.mIvShare = null;
    target.mCartBtnLayout = null;
    target.mLayoutCoupon = null;
    target.mTvProductAuth1 = null;
    target.mTvProductAuth2 = null;
    target.mTvProductAuth3 = null;
    target.mLayoutVipInfo = null;
    target.mTvBottomGreyText = null;
    target.mQrCodeBtn = null;
    target.mIvQrCode = null;
    target.mTvGroupReturnPrice = null;
    target.mLayoutGroupReturn = null;
    target.mTvNoGroupPrice = null;
    target.mTvGroupNo = null;
    target.mLayoutNoGroup = null;
    target.mTvStartGroupPrice = null;
    target.mLayoutStartGroup = null;
    target.mLayoutGroup = null;
    target.mTvVipPrice = null;
    target.mTvVipJoin = null;
    target.mViewPager = null;
    target.mIvBannerVideo = null;
    target.mIvBannerImage = null;
    target.mTvBannerImageText = null;
    target.mTvCommentCount = null;
    target.mIvCommentAvatar = null;
    target.mTvCommentName = null;
    target.mTvCommentDate = null;
    target.mTvCommentContent = null;
    target.mLayoutCommentNineImages = null;
    target.mTvCommentAll = null;
    target.mLayoutComent = null;
    target.mRvActivity = null;
    target.mLayoutActivity = null;
    target.mLayoutExpress = null;
    target.mLayoutCouponTag = null;
    target.mTvPeach = null;

    // Each listener is removed before its private field is nulled. The views are non-null here,
    // because a constructor that failed a lookup threw before the binding could be returned and
    // used.
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131297917.setOnClickListener(null);
    view2131297917 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131297154.setOnClickListener(null);
    view2131297154 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131297742.setOnClickListener(null);
    view2131297742 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131298034.setOnClickListener(null);
    view2131298034 = null;

    // Cleared last, so the guard at the top fires on any later unbind call.
    this.target = null;
  }
}
