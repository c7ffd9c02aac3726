/*
 * Runs product searches. Until a keyword is submitted, the hot-keyword panel is shown, filled by
 * one request in onCreate. Submitting a typed or tapped keyword hides that panel, shows the result
 * list and loads page 1. Later pages come from the adapter's load-more callback, and page 1 again
 * comes from pull-to-refresh. Both reuse the stored keyword through search, which tracks the page
 * in mPage. Cancel clears the box and the results and brings the keyword panel back.
 */
package com.valvitor.feiteng.module.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.product.adapter.SkuListAdapter;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IProductService;
import com.valvitor.feiteng.shared.util.EventUtil;

import java.util.List;

/**
 * Product search: the hot keywords until a search runs, then its results 20 a page.
 */
public class SearchActivity extends BaseActivity {
    /**
     * Rows asked for per request; the page number alone tells the server where to resume.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.keywordsLayout)
    ScrollView mKeywordsLayout;
    @BindView(R.id.hotKeywordsLayout)
    FlexboxLayout mHotKeywordsLayout;
    @BindView(R.id.cancelBtn)
    TextView mCancelBtn;
    @BindView(R.id.cleanBtn)
    ImageView mCleanBtn;
    @BindView(R.id.keywordEt)
    EditText mKeywordEt;

    private IProductService mService = ServiceManager.getInstance().createService(IProductService.class);
    private SkuListAdapter mAdapter = new SkuListAdapter();
    /**
     * Trimmed keyword of the current search. Only startSearch sets it, so refresh and load-more
     * keep searching it even while the box is being edited.
     */
    private String mKeyword;
    /**
     * Last page requested: 1 after a new search or a refresh, then one more for each load-more.
     */
    private int mPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped result by its skuId.
                EventUtil.viewProductDetail(SearchActivity.this, mAdapter.getItem(position).skuId, false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page of the same keyword.
                search(false);
            }
        }, mRecyclerView);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search(true);
            }
        });
        mKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed. Any other action
                // returns false, so the system handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch(mKeywordEt.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mKeywordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ties the clear button to the box's content, including text set from code, so
                // clearing the box or tapping a hot keyword updates it too.
                mCleanBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        APIManager.startRequest(mService.getHotKeywords(), new BaseRequestListener<List<String>>() {
            @Override
            public void onSuccess(List<String> keywords) {
                for (final String keyword : keywords) {
                    // Inflated with the flex layout as parent but not attached, so it gets that
                    // layout's params before addView places it.
                    TextView item = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_hot_keyword, mHotKeywordsLayout, false);
                    item.setText(keyword);
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fills the box with the tapped word so the box shows what is being
                            // searched, then searches for it.
                            mKeywordEt.setText(keyword);
                            startSearch(keyword);
                        }
                    });
                    mHotKeywordsLayout.addView(item);
                }
            }
        });
    }

    private void startSearch(String keyword) {
        // Blank or whitespace-only input is ignored; for example, "  shoe " is searched as "shoe".
        if (TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        mKeyword = keyword.trim();
        mKeywordsLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        search(true);
    }

    private void search(boolean isRefresh) {
        // The page advances before the request goes out, so a load-more after page 2 asks for page
        // 3.
        mPage = isRefresh ? 1 : mPage + 1;
        APIManager.startRequest(mService.search(mKeyword, mPage, PAGE_SIZE), new BaseRequestListener<PaginationEntity<SkuInfo, Object>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<SkuInfo, Object> result) {
                // Static helper of the list base screen, called here because this screen does not
                // extend it.
                BaseListActivity.showPage(mAdapter, result);
            }
        });
    }

    @OnClick(R.id.cancelBtn)
    void cancelSearch() {
        // Clearing the text also hides the clear button through the text watcher.
        mKeywordEt.setText("");
        // Empties the result list so a later search starts from nothing.
        mAdapter.setNewData(null);
        mRefreshLayout.setVisibility(View.GONE);
        mKeywordsLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.cleanBtn)
    void cleanKeyword() {
        // Only the box is cleared; the current results and mKeyword stay.
        mKeywordEt.setText("");
    }

    @OnClick(R.id.backBtn)
    void onBack() {
        finish();
    }
}
