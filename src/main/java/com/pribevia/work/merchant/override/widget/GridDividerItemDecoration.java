package com.pribevia.work.merchant.override.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid: each cell gets its share of the gaps so all columns keep
 * the same width; a non-zero colour paints the gaps.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    private final Paint mPaint;

    public GridDividerItemDecoration(int space, int color) {
        mSpace = space;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        // Left and right shares add up to one gap between neighbours and none at the outer edges.
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        if (position >= spanCount) outRect.top = mSpace;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (0 == mPaint.getColor()) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Rect offsets = new Rect();
            parent.getLayoutManager().calculateItemDecorationsForChild(child, offsets);
            int left = child.getLeft(), top = child.getTop(), right = child.getRight(), bottom = child.getBottom();
            c.drawRect(left - offsets.left, top - offsets.top, right + offsets.right, top, mPaint);
            c.drawRect(left - offsets.left, top, left, bottom, mPaint);
            c.drawRect(right, top, right + offsets.right, bottom, mPaint);
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }
}
