package com.valvitor.feiteng.module.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.module.order.OrderDetailActivity;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CartFragmentTest extends ServerTest {

    static int cartRows() {
        return ShopServer.db().getAsJsonObject("carts").getAsJsonArray("u1").size();
    }

    @Test
    public void checksTotalsDeletesAndChecksOut() {
        login("13800000001");
        CartActivity activity = start(CartActivity.class, "tab", "cart", "from", "product");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        View header = activity.findViewById(R.id.fragmentContainer).findViewById(R.id.headerLayout);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("合计：¥0", text(activity, R.id.totalTv));
        // Row 0 alone totals ¥178, and checking all gives ¥5677, so row 1 adds ¥5499; the second
        // tap on checkAll clears both.
        click(list.getChildAt(0).findViewById(R.id.ivCheck));
        assertEquals("合计：¥178", text(activity, R.id.totalTv));
        click(activity.findViewById(R.id.checkAll));
        assertEquals("合计：¥5677", text(activity, R.id.totalTv));
        click(activity.findViewById(R.id.checkAll));

        // The header's right button switches to edit mode, labelled "完成"; deleting with nothing
        // checked only shows a toast.
        click(header.findViewById(R.id.tvHeaderRight));
        assertEquals("完成", ((TextView) header.findViewById(R.id.tvHeaderRight)).getText().toString());
        click(activity.findViewById(R.id.deleteBtn));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        click(list.getChildAt(1).findViewById(R.id.ivCheck));
        click(activity.findViewById(R.id.deleteBtn));
        // Deleting row 1 after confirming removes it both on the server and in the list.
        click(shownDialog(WJDialog.class).findViewById(R.id.tvConfirm));
        assertEquals(1, cartRows());
        assertEquals(1, list.getAdapter().getItemCount());

        click(header.findViewById(R.id.tvHeaderRight));
        click(activity.findViewById(R.id.checkAll));
        // Checking out the last row opens the order detail and empties the stored cart.
        click(activity.findViewById(R.id.nextBtn));
        assertEquals(OrderDetailActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(0, cartRows());
        click(header.findViewById(R.id.ivHeaderLeft));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedOutShowsTheEmptyView() {
        CartActivity activity = start(CartActivity.class);
        assertEquals("购物车还是空的", text(activity, R.id.tvNoData));
    }
}
