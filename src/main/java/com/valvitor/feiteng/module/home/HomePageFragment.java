/*
 * Displays one home page defined by the server. The page id from the arguments is sent to the page
 * service, and the returned element list is handed to PageRenderer, which fills the fragment's
 * page layout.
 */
package com.valvitor.feiteng.module.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.page.PageRenderer;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.page.bean.Element;
import com.valvitor.feiteng.shared.service.contract.IPageService;

import java.util.List;

/**
 * One home page: its custom-page elements, drawn as a store page is.
 */
public class HomePageFragment extends BaseFragment {

    /**
     * The page id is kept in the arguments, so a page recreated by the pager, or restored after
     * the process was killed, can fetch the same page again.
     */
    public static HomePageFragment newInstance(String pageId) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString("pageId", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        final LinearLayout pageLayout = view.findViewById(R.id.pageLayout);
        // The request starts in every onCreateView, so each rebuild of the view fetches the page
        // again; the response renders into the layout captured above.
        APIManager.startRequest(ServiceManager.getInstance().createService(IPageService.class).getPageConfig(getArguments().getString("pageId")),
                new BaseRequestListener<List<Element>>() {
                    @Override
                    public void onSuccess(List<Element> result) {
                        PageRenderer.show(pageLayout, result);
                    }
                });
        return view;
    }
}
