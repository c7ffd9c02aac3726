/*
 * Adds a fixed bottom offset, in pixels, to every RecyclerView item, so rows are spaced apart.
 */
package com.valvitor.feiteng.shared.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A gap below each row of a vertical list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpacesItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom side is set, so the last row also gets the gap and the first row has
        // none above it.
        outRect.bottom = mSpace;
    }
}
