/*
 * Stand-in for QMUI 1.x's QMUIRoundButton: a Button drawn with fully rounded corners.
 */
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable bg = new GradientDrawable();
        // Fill and border are fixed here; QMUI reads them from layout attributes.
        bg.setColor(Color.WHITE);
        bg.setStroke(Math.max(1, (int) context.getResources().getDisplayMetrics().density), 0xFF1E88E5);
        bg.setCornerRadius(1000);
        setBackground(bg);
    }
}
