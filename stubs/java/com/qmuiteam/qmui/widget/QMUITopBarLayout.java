// Stand-in for QMUI 1.x's QMUITopBarLayout (not served for the support library): a frame holding
// one QMUITopBar and handing the calls on to it; its background colour is the bar's.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public class QMUITopBarLayout extends FrameLayout {

    private final QMUITopBar mTopBar;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTopBar = new QMUITopBar(context);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (mTopBar != null) {
            mTopBar.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public TextView setTitle(String title) {
        return mTopBar.setTitle(title);
    }

    public ImageButton addLeftBackImageButton() {
        return mTopBar.addLeftBackImageButton();
    }

    public ImageButton addRightImageButton(int drawableResId, int viewId) {
        return mTopBar.addRightImageButton(drawableResId, viewId);
    }

    public void setBackgroundDividerEnabled(boolean enabled) {
        mTopBar.setBackgroundDividerEnabled(enabled);
    }
}
