/*
 * Stand-in for QMUI 1.x's QMUICommonListItemView: one row of a QMUIGroupListView with an icon, a text,
 * a detail text and an optional chevron.
 */
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUICommonListItemView extends FrameLayout {

    public static final int HORIZONTAL = 1;
    public static final int ACCESSORY_TYPE_NONE = 0;
    public static final int ACCESSORY_TYPE_CHEVRON = 1;

    private final ImageView mImageView;
    private final LinearLayout mTextBox;
    private final TextView mTextView;
    private final TextView mDetailTextView;
    private final TextView mChevron;

    public QMUICommonListItemView(Context context) {
        this(context, null);
    }

    public QMUICommonListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
        mImageView = new ImageView(context);
        mImageView.setVisibility(GONE);
        mImageView.setPadding(0, 0, pad * 3 / 4, 0);
        row.addView(mImageView, new LinearLayout.LayoutParams(pad * 2 + pad * 3 / 4, pad * 2));
        mTextBox = new LinearLayout(context);
        mTextBox.setGravity(Gravity.CENTER_VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextSize(16);
        mTextBox.addView(mTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDetailTextView = new TextView(context);
        mTextBox.addView(mDetailTextView);
        row.addView(mTextBox, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mChevron = new TextView(context);
        mChevron.setText("›");
        mChevron.setTextSize(20);
        mChevron.setPadding(pad / 2, 0, 0, 0);
        mChevron.setVisibility(GONE);
        row.addView(mChevron);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageDrawable(Drawable drawable) {
        mImageView.setImageDrawable(drawable);
        mImageView.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    public void setDetailText(CharSequence text) {
        mDetailTextView.setText(text);
    }

    public TextView getDetailTextView() {
        return mDetailTextView;
    }

    public void setAccessoryType(int accessoryType) {
        mChevron.setVisibility(accessoryType == ACCESSORY_TYPE_CHEVRON ? View.VISIBLE : View.GONE);
    }
}
