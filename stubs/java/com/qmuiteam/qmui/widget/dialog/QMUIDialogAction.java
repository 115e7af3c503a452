/*
 * Stand-in for QMUI 1.x's QMUIDialogAction: one button of a QMUIDialog. A tap calls the listener with
 * the dialog and the action's index; the dialog stays open until the listener dismisses it.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.view.View;
import android.widget.Button;

public class QMUIDialogAction {

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final CharSequence mText;
    private final ActionListener mListener;

    public QMUIDialogAction(CharSequence text, ActionListener listener) {
        mText = text;
        mListener = listener;
    }

    public Button buildActionView(final QMUIDialog dialog, final int index) {
        Button button = new Button(dialog.getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(mText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(dialog, index);
                }
            }
        });
        return button;
    }
}
