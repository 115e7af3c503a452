package com.teltezo.tp.util;

import android.app.Activity;
import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.velmevio.wxwj.R;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.teltezo.tp.remote.ApiManager;
import com.teltezo.tp.remote.XSubscriber;
import com.teltezo.tp.remote.netbean.NetBean;
import com.teltezo.tp.remote.netbean.response.GetUserVipInfo;
import com.teltezo.tp.ui.activity.LoginActivity;
import com.teltezo.tp.ui.activity.PayActivity;
import com.teltezo.tp.utils.CacheSharedUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import the.hanlper.base.util.QMUIDialogUtil;

/**
 * Login and VIP gates. The VIP state is only what the server's GetUserVipInfo says, as cached
 * under "user_vip".
 */
public class PowerDialogUtis {

    /**
     * Returns true, after showing the prompt to open VIP, when the user is not VIP; the caller
     * then stops.
     */
    public static boolean isShowVip(final Activity activity) {
        if (isUserVip(activity)) {
            return false;
        }
        QMUIDialogUtil.showPositiveDialog(activity, "会员功能", "该功能需要开通会员后才能使用", "取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }, "开通会员", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                if (isLoginDialog(activity)) {
                    PayActivity.toPay(activity);
                }
            }
        });
        return true;
    }

    public static boolean isUserVip(Context context) {
        GetUserVipInfo vip = CacheSharedUtils.getInstance().getVip();
        return vip != null && vip.isUserVip;
    }

    /**
     * Returns true when logged in; otherwise shows the prompt to log in and returns false.
     */
    public static boolean isLoginDialog(final Activity activity) {
        if (CacheSharedUtils.getInstance().getLogin() != null) {
            return true;
        }
        QMUIDialogUtil.showPositiveDialog(activity, "登录", "请先登录", "取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }, "去登录", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                LoginActivity.toLogin(activity);
            }
        });
        return false;
    }

    /**
     * Refreshes the cached VIP info from the server; a context, when given, shows the loading
     * dialog.
     */
    public static void getUserVipFornet(Context context) {
        ApiManager.Api().GetUserVipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<GetUserVipInfo>>(context, true) {
                    @Override
                    public void onSuccess(NetBean<GetUserVipInfo> bean) {
                        if (200 == bean.Status) {
                            CacheSharedUtils.getInstance().saveVip(bean.Data);
                        } else {
                            CacheSharedUtils.getInstance().clearVip();
                        }
                    }
                });
    }

    public static void toShare(Activity activity) {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(activity.getString(R.string.app_name));
        oks.setTitleUrl("market://details?id=" + activity.getPackageName());
        oks.show(activity);
    }
}
