/*
 * Checks the search screen. A tapped hot keyword fills the box, hides the keyword panel and loads
 * results, and a result row opens its product by sku id. Cancel brings the panel back. A blank
 * keyword submitted with the IME search action does not search. Typing shows the clear button, and
 * the clear button empties the box.
 */
package com.valvitor.feiteng.module.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends ServerTest {

    @Test
    public void aHotKeywordSearchesAndAResultOpensItsProduct() {
        SearchActivity search = start(SearchActivity.class);
        ViewGroup keywords = search.findViewById(R.id.hotKeywordsLayout);
        // Five hot keywords come from the test data; the second one is "iPhone".
        assertEquals(5, keywords.getChildCount());
        click(keywords.getChildAt(1));
        assertEquals("iPhone", ((EditText) search.findViewById(R.id.keywordEt)).getText().toString());
        // Starting a search hides the keyword panel so that the results take its place.
        assertEquals(View.GONE, search.findViewById(R.id.keywordsLayout).getVisibility());
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertEquals(1, results.getAdapter().getItemCount());
        // Measuring and laying out at 480 by 800 makes the RecyclerView create its row views;
        // before layout getChildAt(0) would be null.
        results.measure(0, 0);
        results.layout(0, 0, 480, 800);
        results.getChildAt(0).performClick();
        assertEquals("sku-4001", next(search).getStringExtra("skuId"));

        // Cancel returns to the keyword panel without leaving the screen; only back finishes the
        // activity.
        click(search.findViewById(R.id.cancelBtn));
        assertEquals(View.VISIBLE, search.findViewById(R.id.keywordsLayout).getVisibility());
        click(search.findViewById(R.id.backBtn));
        assertTrue(search.isFinishing());
    }

    @Test
    public void anEmptyKeywordDoesNotSearchAndCleanEmptiesTheBox() {
        SearchActivity search = start(SearchActivity.class);
        EditText keyword = search.findViewById(R.id.keywordEt);
        // Two spaces count as empty: the search action is ignored and the keyword panel stays
        // visible.
        keyword.setText("  ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.keywordsLayout).getVisibility());

        keyword.setText("果");
        // The clear button appears as soon as the box has text, before any search is run.
        assertEquals(View.VISIBLE, search.findViewById(R.id.cleanBtn).getVisibility());
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // the off-the-shelf kiwi sku is not found
        assertEquals(2, ((RecyclerView) search.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(search.findViewById(R.id.cleanBtn));
        // Clearing leaves an empty string, not null.
        assertEquals("", keyword.getText().toString());
    }
}
