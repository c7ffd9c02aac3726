/*
 * Tests the home and category fragments against the shop test server. Home renders the server's
 * page blocks, and its children link to product detail, search and the upgrade screen. With the
 * server stopped during loading, home shows the no-data block, and its retry link reloads once the
 * server runs again. Category shows groups on the left, and a child category passes its id to the
 * product list.
 */
package com.valvitor.feiteng.module.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.category.CategoryFragment;
import com.valvitor.feiteng.module.coin.fragment.FragmentTest;
import com.valvitor.feiteng.module.product.NewProductDetailActivity;
import com.valvitor.feiteng.module.product.NewUpPriductListActivity;
import com.valvitor.feiteng.module.search.SearchActivity;
import com.valvitor.feiteng.module.upgrade.activity.UpgradeProgressActivity;

import org.junit.Test;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;

public class HomeAndCategoryTest extends FragmentTest {

    private String started() {
        return next(mHost).getComponent().getClassName();
    }

    /**
     * Measures and lays out the whole view at 480 by 4000 pixels, then waits, so the list children
     * exist before they are read or tapped.
     */
    private View layOut() {
        mView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        mView.layout(0, 0, 480, 4000);
        idle();
        return mView;
    }

    @Test
    public void homeShowsTheServersPagesAndItsLinks() {
        host(new HomeFragment());
        ViewGroup page = layOut().findViewById(R.id.pageLayout);
        // Child 1 of the page layout carries the section title, and tapping child 2 opens product
        // detail.
        assertEquals("今日推荐", ((TextView) page.getChildAt(1)).getText().toString());
        page.getChildAt(2).performClick();
        assertEquals(NewProductDetailActivity.class.getName(), next(mHost).getComponent().getClassName());
        click(R.id.searchLayout);
        assertEquals(SearchActivity.class.getName(), started());
        click(R.id.linkToBeShopkeeper);
        assertEquals(UpgradeProgressActivity.class.getName(), started());
        assertEquals(View.GONE, mView.findViewById(R.id.layoutNodata).getVisibility());
    }

    @Test
    public void homeWithoutTabsShowsTheNoDataBlock() {
        // The server is down only while host() loads, so the first load fails, and the server runs
        // again before the retry tap.
        ShopServer.stop();
        host(new HomeFragment());
        ShopServer.start();
        assertEquals(View.VISIBLE, mView.findViewById(R.id.layoutNodata).getVisibility());
        click(R.id.tvGoMain);
        assertEquals(View.GONE, mView.findViewById(R.id.layoutNodata).getVisibility());
    }

    @Test
    public void categoryChildrenOpenTheirProductList() {
        host(new CategoryFragment());
        // The left column sits two levels inside leftContainer and holds two entries; the second
        // is picked, and its children fill the list on the right.
        ViewGroup left = (ViewGroup) ((ViewGroup) ((ViewGroup) mView.findViewById(R.id.leftContainer)).getChildAt(0)).getChildAt(0);
        assertEquals(2, left.getChildCount());
        left.getChildAt(1).performClick();
        RecyclerView children = layOut().findViewById(R.id.recyclerView);
        assertEquals("手机数码", ((TextView) children.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        children.getChildAt(0).performClick();
        android.content.Intent list = next(mHost);
        assertEquals("cat-21", list.getStringExtra("categoryId"));

        NewUpPriductListActivity products = start(NewUpPriductListActivity.class, list);
        assertEquals(2, ((RecyclerView) products.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
