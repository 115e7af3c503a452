// Stand-in for QMUI 1.x's QMUITabSegment (not served for the support library): a row of text or
// icon tabs kept in step with a ViewPager; MODE_FIXED shares the width, MODE_SCROLLABLE scrolls.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends HorizontalScrollView {

    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private static final int NORMAL_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF1AAD19;

    private final LinearLayout mContainer;
    private final List<Tab> mTabs = new ArrayList<>();
    private int mMode = MODE_FIXED;
    private int mSelected = -1;
    private ViewPager mViewPager;

    public static class Tab {
        final CharSequence text;
        final Drawable normalIcon;
        final Drawable selectedIcon;
        TextView view;

        public Tab(CharSequence text) {
            this(null, null, text);
        }

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }
    }

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setBackgroundColor(Color.WHITE);
        mContainer = new LinearLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addTab(Tab tab) {
        final int index = mTabs.size();
        TextView view = new TextView(getContext());
        view.setText(tab.text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, tab.normalIcon == null ? 15 : 11);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        tab.view = view;
        mTabs.add(tab);
        mContainer.addView(view);
        layoutTabs();
        paint(index, false);
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        if (!mTabs.isEmpty()) {
            selectTab(viewPager.getCurrentItem());
        }
    }

    public void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        if (mSelected >= 0 && mSelected < mTabs.size()) {
            paint(mSelected, false);
        }
        mSelected = index;
        paint(index, true);
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    public void setMode(int mode) {
        mMode = mode;
        layoutTabs();
    }

    private void layoutTabs() {
        for (Tab tab : mTabs) {
            tab.view.setLayoutParams(mMode == MODE_FIXED
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void paint(int index, boolean selected) {
        Tab tab = mTabs.get(index);
        tab.view.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        Drawable icon = selected ? tab.selectedIcon : tab.normalIcon;
        if (icon != null) {
            tab.view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
    }
}
