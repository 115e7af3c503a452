/*
 * Adds an optional loading tip dialog to the Gson subscriber. showDialog acts only when dialogs
 * are enabled and a context is set; it builds the dialog once, reuses it and shows it only if it
 * is hidden. closeDialog cancels the dialog only while it is showing.
 */
package com.teltezo.tp.remote;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import the.hanlper.base.util.QMUIDialogUtil;

public abstract class XSubscriber<T> extends XGsonSubscriber<T> {

    QMUITipDialog loadingDialog;
    boolean isSowDialog = true;

    /**
     * This constructor leaves the context unset, so showDialog never displays anything for such
     * subscribers.
     */
    public XSubscriber() {
    }

    public XSubscriber(Context context, boolean isSowDialog) {
        this.context = context;
        this.isSowDialog = isSowDialog;
    }

    @Override
    public void showDialog() {
        if (isSowDialog && context != null) {
            if (loadingDialog == null) {
                loadingDialog = QMUIDialogUtil.LoadingTipsDialog(context, "加载中...");
            }
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }


    @Override
    public void closeDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


}
