// Stand-in for the base library's dialog helper (the library is served nowhere), built on the
// QMUI dialog stand-ins.
package the.hanlper.base.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class QMUIDialogUtil {

    private static final long TIPS_DURATION = 1500;

    /** A message dialog with two actions; each listener dismisses the dialog itself. */
    public static void showPositiveDialog(Context context, String title, String message,
                                          String leftText, QMUIDialogAction.ActionListener leftListener,
                                          String rightText, QMUIDialogAction.ActionListener rightListener) {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .addAction(leftText, leftListener)
                .addAction(rightText, rightListener)
                .create().show();
    }

    /** A tip with an icon type of QMUITipDialog.Builder that closes by itself after a moment. */
    public static void showTipsDialog(Context context, int iconType, String tips, DialogInterface.OnDismissListener listener) {
        final QMUITipDialog dialog = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(tips).create();
        dialog.setOnDismissListener(listener);
        dialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (IllegalArgumentException e) {
                    // The window went away with its activity.
                }
            }
        }, TIPS_DURATION);
    }

    /** An unshown loading tip; the caller shows and closes it. */
    public static QMUITipDialog LoadingTipsDialog(Context context, String tips) {
        return new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tips)
                .create();
    }
}
