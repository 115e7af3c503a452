/*
 * Stand-in for QMUI 1.x's QMUIGroupListView: a vertical list of sections, each an optional title above
 * its QMUICommonListItemView rows.
 */
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIGroupListView extends LinearLayout {

    public QMUIGroupListView(Context context) {
        this(context, null);
    }

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    /** The detail text stands at the row's end: HORIZONTAL, the one orientation the app asks for. */
    public QMUICommonListItemView createItemView(Drawable image, CharSequence title, String detailText,
                                                 int orientation, int accessoryType) {
        QMUICommonListItemView item = new QMUICommonListItemView(getContext());
        item.setImageDrawable(image);
        item.setText(title);
        item.setDetailText(detailText);
        item.setAccessoryType(accessoryType);
        return item;
    }

    public static class Section {
        private final Context mContext;
        private CharSequence mTitle;
        private final List<QMUICommonListItemView> mItems = new ArrayList<>();

        public Section(Context context) {
            mContext = context;
        }

        public Section setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Section addItemView(QMUICommonListItemView itemView, View.OnClickListener listener) {
            if (listener != null) {
                itemView.setOnClickListener(listener);
            }
            mItems.add(itemView);
            return this;
        }

        public void addTo(QMUIGroupListView groupListView) {
            int gap = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            TextView title = new TextView(mContext);
            title.setPadding(gap, gap / 2, gap, gap / 4);
            title.setText(mTitle);
            title.setVisibility(mTitle == null || mTitle.length() == 0 ? GONE : VISIBLE);
            groupListView.addView(title);
            View space = new View(mContext);
            groupListView.addView(space, new LayoutParams(LayoutParams.MATCH_PARENT, gap / 2));
            for (QMUICommonListItemView item : mItems) {
                item.setBackgroundColor(Color.WHITE);
                groupListView.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                View divider = new View(mContext);
                divider.setBackgroundColor(0xFFE0E0E0);
                groupListView.addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            }
        }
    }
}
