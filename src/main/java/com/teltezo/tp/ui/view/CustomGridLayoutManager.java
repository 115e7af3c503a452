/*
 * A RecyclerView grid layout manager that stops errors in layout and scrolling from escaping to
 * the caller. Any Exception from a layout pass, and any IndexOutOfBoundsException from scrolling,
 * is printed and then dropped. Each constructor passes its arguments to GridLayoutManager and then
 * sets the span count again. Predictive item animations are turned off.
 */
package com.teltezo.tp.ui.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomGridLayoutManager extends GridLayoutManager {
    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The XML constructor reads spanCount back from the same attributes through getProperties,
        // so a span count declared in the layout file is applied.
        setSpanCount(getProperties(context,
                attrs, defStyleAttr, defStyleRes).spanCount);
    }

    /**
     * 指定可以一排显示多少个
     *
     * @param context
     * @param spanCount
     */
    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setSpanCount(spanCount);
    }

    /**
     * @param context
     * @param spanCount 一排显示多少个
     * @param orientation 方向 横向或者竖直
     * @param reverseLayout 反向
     */
    public CustomGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setSpanCount(spanCount);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //捕获滚动时的越界异常
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // This starts at 0, so if the superclass throws, the method reports that nothing was
        // scrolled.
        int scrollRange = 0;
        try {
            scrollRange = super.scrollVerticallyBy(dy, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return scrollRange;

    }

    //捕获滚动时的越界异常
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // As in the vertical case, a throw leaves the result at 0 distance scrolled.
        int scrollRange = 0;
        try {
            scrollRange = super.scrollHorizontallyBy(dx, recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return scrollRange;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Returning false makes RecyclerView skip the extra pre-layout pass that predictive
        // animations need.
        return false;
    }

}
