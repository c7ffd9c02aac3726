/*
 * Shows a paged list of community posts for one feed type, asking for twenty posts per request and
 * drawing each post's author, text, date and a row of its images. The list base class calls
 * getData with a refresh flag, and mPage remembers the last page asked for between calls. While
 * its view exists the fragment listens on EventBus. A matching MsgFViewPager opens PublishActivity
 * for a result, and a successful publish reloads the feed from page one.
 */
package com.valvitor.feiteng.module.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseListFragment;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CommunityPost;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.event.MsgFViewPager;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICommunityService;
import com.valvitor.feiteng.shared.util.FrescoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The community feed of one type, 20 posts a page; the 朋友圈 feed opens the publish form on
 * MsgFViewPager(12) and reloads after a post.
 */
public class GroupFragment extends BaseListFragment {
    private static final int REQUEST_PUBLISH = 12;

    public enum CommunityType {
        TYPE_GROUP, TYPE_VIDEO
    }

    private ICommunityService mService = ServiceManager.getInstance().createService(ICommunityService.class);
    private CommunityType mType;
    /**
     * Last page requested. It is reset to 1 on refresh and raised by one on each load-more, so it
     * only means something after the first getData call.
     */
    private int mPage;
    private BaseQuickAdapter<CommunityPost, BaseViewHolder> mAdapter = new BaseQuickAdapter<CommunityPost, BaseViewHolder>(R.layout.item_community_post) {
        @Override
        protected void convert(BaseViewHolder helper, CommunityPost item) {
            helper.setText(R.id.tvName, item.nickName)
                    .setText(R.id.tvContent, item.content)
                    .setText(R.id.tvDate, item.createDate);
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivHead), item.headImage);
            ViewGroup images = helper.getView(R.id.layoutImages);
            // Held views are recycled, so the image row is cleared before this post's images are
            // added; without it, images from an earlier post would remain. item.images must not be
            // null.
            images.removeAllViews();
            for (String image : item.images) {
                SimpleDraweeView view = (SimpleDraweeView) LayoutInflater.from(mContext).inflate(R.layout.item_community_image, images, false);
                FrescoUtil.setImage(view, image);
                images.addView(view);
            }
        }
    };

    /**
     * The type is stored in the arguments under "type" and read back in onCreateView, so a
     * fragment built without this factory has no type.
     */
    public static GroupFragment instance(CommunityType type, String keyword, boolean official) {
        GroupFragment fragment = new GroupFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mType = (CommunityType) getArguments().getSerializable("type");
        // Registration follows the view: it is made here and undone in onDestroyView, so a
        // recreated view registers again without a duplicate subscription.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getData(boolean isRefresh) {
        // A refresh restarts at page 1, otherwise the next page is requested. For example, after
        // pages 1 and 2 a load-more asks for page 3 of 20 posts. The enum constant's name is the
        // type the server receives.
        mPage = isRefresh ? 1 : mPage + 1;
        APIManager.startRequest(mService.getPostList(mPage, 20, mType.name()),
                new BaseRequestListener<PaginationEntity<CommunityPost, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<CommunityPost, Object> result) {
                        BaseListActivity.showPage(mAdapter, result);
                    }
                });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublish(MsgFViewPager msg) {
        // Only action 12 on a TYPE_VIDEO feed opens the publish form; fragments of other types
        // ignore the same event.
        if (msg.getAction() == 12 && mType == CommunityType.TYPE_VIDEO) {
            Intent intent = new Intent(getActivity(), PublishActivity.class);
            intent.putExtra("type", mType.name());
            startActivityForResult(intent, REQUEST_PUBLISH);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PublishActivity sets RESULT_OK only from its success callback, so a cancelled publish
        // leaves the list as it is.
        if (requestCode == REQUEST_PUBLISH && resultCode == android.app.Activity.RESULT_OK) {
            getData(true);
        }
    }
}
