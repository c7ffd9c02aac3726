/*
 * Paged course list. getData requests page 1 on refresh or the next page otherwise, 20 per page,
 * and hands each page to BaseListActivity.showPage to fill mAdapter. A row click opens
 * WebDataActivity with the course title, and its content passed as "data".
 */
package com.valvitor.feiteng.module.community;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.shared.basic.BaseListFragment;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Course;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICommunityService;
import com.valvitor.feiteng.shared.util.FrescoUtil;

/**
 * 商学院: the courses, 20 a page; a course opens its content.
 */
public class CommunityCourseFragment extends BaseListFragment {
    private ICommunityService mService = ServiceManager.getInstance().createService(ICommunityService.class);
    /**
     * The last page requested. It advances before the request: 1 after a refresh, then 2 and 3 on
     * the next two loads.
     */
    private int mPage;
    private BaseQuickAdapter<Course, BaseViewHolder> mAdapter = new BaseQuickAdapter<Course, BaseViewHolder>(R.layout.item_course) {
        @Override
        protected void convert(BaseViewHolder helper, Course item) {
            helper.setText(R.id.tvTitle, item.title);
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivThumb), item.thumb);
        }
    };

    @Override
    public void getData(boolean isRefresh) {
        mPage = isRefresh ? 1 : mPage + 1;
        // The listener gets the refresh layout; results are applied through the same static helper
        // the list activities use.
        APIManager.startRequest(mService.getCourseList(mPage, 20), new BaseRequestListener<PaginationEntity<Course, Object>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<Course, Object> result) {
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
        Course course = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), WebDataActivity.class);
        intent.putExtra("title", course.title);
        intent.putExtra("data", course.content);
        startActivity(intent);
    }
}
