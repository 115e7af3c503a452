/*
 * Builds a "mine" screen as a grouped list under a custom header. The header shows the cached
 * login's nickname and avatar, plus a VIP name and expiry fetched from the server, and the list
 * rows open web pages, payment, sharing, login or a cache cleanup. The middle section is built
 * from a menu list cached in shared preferences. Each build starts a fresh menu fetch that only
 * rewrites that cache, so server changes show up on a later build. Every row click goes through
 * onClick, and resuming or a payment event re-reads the header state.
 */
package com.teltezo.tp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.teltezo.tp.event.WxPayChangeEvent;
import com.teltezo.tp.remote.ApiManager;
import com.teltezo.tp.remote.RequestParams;
import com.teltezo.tp.remote.XSubscriber;
import com.teltezo.tp.remote.netbean.LoginResponse;
import com.teltezo.tp.remote.netbean.NetBean;
import com.teltezo.tp.remote.netbean.response.GetMineMenuList;
import com.teltezo.tp.remote.netbean.response.GetUserVipInfo;
import com.teltezo.tp.ui.activity.AboutUSActivity;
import com.teltezo.tp.ui.activity.BingoActivity;
import com.teltezo.tp.ui.activity.LoginActivity;
import com.teltezo.tp.ui.activity.PayActivity;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.util.PowerDialogUtis;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.utils.PhoneInfoUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import the.hanlper.base.base.activity.BaseWebExplorerActivity;
import the.hanlper.base.base.fragment.BaseGroupListFragment;
import the.hanlper.base.util.FileUtils;
import the.hanlper.base.util.GlideUtil;
import the.hanlper.base.util.ToastUtil;

/**
 * Acts as click listener for every row added in addGroupListView and for the header avatar;
 * onCheckedChanged has an empty body.
 */
public class MyFragment extends BaseGroupListFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    QMUICommonListItemView AboutUs;
    QMUICommonListItemView Share;
    QMUICommonListItemView Upgrade;
    QMUICommonListItemView Help;
    QMUICommonListItemView ContactMe;
    QMUICommonListItemView GiveMeGoodComment;
    QMUICommonListItemView Restart;
    QMUICommonListItemView Privacy;
    QMUICommonListItemView UserAgreement;
    QMUICommonListItemView ClearCache;
    QMUICommonListItemView Requirements;
    QMUICommonListItemView CommonProblem;
    QMUICommonListItemView LogOut;
    TextView tv_user_name;
    TextView tv_vip_info;
    TextView tv_user_info;
    ImageView iv_icon;
    Button btn_login;
    Button btn_update_user;
    /**
     * Links each server-driven row to the bean it was built from, so onClick can recover its title
     * and link; entries are added on each addGroupListView call and never removed here.
     */
    Map<QMUICommonListItemView, GetMineMenuList.MenuBean> menuBeanMap = new HashMap<>();

    @Override
    protected boolean showTitleBar() {
        // The custom header from getTopLayout takes the place of a title bar.
        return false;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // paySuccess is an EventBus @Subscribe method, so it needs this fragment registered with
        // the bus to receive WxPayChangeEvent.
        return true;
    }

    @Override
    protected void addGroupListView() {
        // Header views are bound before the list is built; when logged in this also starts the VIP
        // request.
        myUserInfo();
        slidingLayout.setSlidingMode(1);
        GetUserVipInfo vip = CacheSharedUtils.getInstance().getVip();
        // The upgrade row's detail text is the cached VIP button name when getVipInfo has cached
        // one, otherwise a fixed label.
        if (vip != null) {
            Upgrade = CreateDetailItemView(R.mipmap.icon_my_huiyuan, "升级会员", vip.btnName, true);
        } else {
            Upgrade = CreateDetailItemView(R.mipmap.icon_my_huiyuan, "升级会员", "开通", true);
        }
        Help = CreateDetailItemView(R.mipmap.icon_my_bangz, "帮助中心", "", true);
        ContactMe = CreateDetailItemView(R.mipmap.icon_my_kefu, "联系客服", "", true);
        Privacy = CreateDetailItemView(R.mipmap.icon_my_zhengc, "隐私政策", "", true);
        UserAgreement = CreateDetailItemView(R.mipmap.icon_my_xieyi, "用户协议", "", true);
        GiveMeGoodComment = CreateDetailItemView(R.mipmap.icon_my_haoping, "给个好评", "", true);
        Requirements = CreateDetailItemView(R.mipmap.icon_my_jianyi, "需求与建议", "", true);
        Share = CreateDetailItemView(R.mipmap.icon_my_fenxiang, "分享给好友", "", true);
        AboutUs = CreateDetailItemView(R.mipmap.icon_my_wom, "关于我们", "", true);
        CommonProblem = CreateDetailItemView(R.mipmap.icon_my_wenti, "常见问题", "", true);


        Share.getDetailTextView().setTextColor(getResources().getColor(R.color.red_normal));
        Upgrade.getDetailTextView().setTextColor(getResources().getColor(R.color.red_normal));
        GiveMeGoodComment.getDetailTextView().setTextColor(getResources().getColor(R.color.red_normal));


        LogOut = CreateDetailItemView(R.mipmap.icon_logout, "退出登录", "", true);
        Restart = CreateDetailItemView(R.mipmap.icon_my_banben, "关闭程序", "", true);
        ClearCache = CreateDetailItemView(R.mipmap.icon_my_jianyi, "清理应用缓存", "", true);
        // Sections appear in the order they are added: this fixed section, then the cached menu
        // section, then the second fixed section.
        addToGroup("", Upgrade, ContactMe, GiveMeGoodComment);

        // The request is asynchronous and only rewrites the cache, so the section below is built
        // from the previous response, not this one.
        getMineMenuList_v2();
        // Build the server-provided menu section from the last cached response
        String cacheMenu = CacheSharedUtils.getInstance().getString("cache_menu");
        // With nothing cached under this key, the menu section is left out entirely.
        if (cacheMenu != null) {
            GetMineMenuList menuList = new Gson().fromJson(cacheMenu, GetMineMenuList.class);
            List<QMUICommonListItemView> views = new ArrayList<>();
            if (menuList != null) {
                // The icon comes from the first keyword the title contains, checked in this order,
                // so a title with two keywords gets the earlier one's icon; other titles get the
                // default icon. The detail text is the bean's remark.
                for (GetMineMenuList.MenuBean bean : menuList.getMenu()) {
                    QMUICommonListItemView view = null;
                    if (bean.getTitle().contains("海报")) {
                        view = CreateDetailItemView(R.mipmap.icon_tuiguang, bean.getTitle(), bean.getRemark(), true);
                    } else if (bean.getTitle().contains("收益")) {
                        view = CreateDetailItemView(R.mipmap.icon_shouyi, bean.getTitle(), bean.getRemark(), true);
                    } else if (bean.getTitle().contains("消息")) {
                        view = CreateDetailItemView(R.mipmap.icon_xiaoxi, bean.getTitle(), bean.getRemark(), true);
                    } else {
                        view = CreateDetailItemView(R.mipmap.icon_haibao, bean.getTitle(), bean.getRemark(), true);
                    }
                    views.add(view);
                    menuBeanMap.put(view, bean);
                }
                QMUIGroupListView.Section section = QMUIGroupListView.newSection(_mActivity);
                section.setTitle("");
                for (QMUICommonListItemView v : views) {
                    // Passing this as listener sends these rows to onClick's final branch, where
                    // menuBeanMap resolves them.
                    section.addItemView(v, this);
                }
                section.addTo(mGroupListView);
            }
        }

        // The avatar is not a list row, so its clicks take onClick's non-row branch.
        findViewByTopView(R.id.iv_icon).setOnClickListener(this);

        addToGroup("", Requirements, Share, AboutUs, LogOut,Restart, ClearCache);

    }

    /**
     * A 200 status serializes only the Data part back to JSON under the key addGroupListView
     * reads. Any other status clears the cached VIP info, while the cached menu stays.
     */
    public void getMineMenuList_v2() {
        RequestParams params = new RequestParams();
        ApiManager.Api().GetMineMenuList_v2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<GetMineMenuList>>(_mActivity, false) {
                    @Override
                    public void onSuccess(NetBean<GetMineMenuList> getUserVipInfo) {

                        if (200 == getUserVipInfo.Status) {
                            Gson gson = new Gson();
                            CacheSharedUtils.getInstance().save("cache_menu", gson.toJson(getUserVipInfo.Data));
                        } else {
                            CacheSharedUtils.getInstance().clearVip();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to XSubscriber's default handling, and the cached menu is left
                        // as it was.
                        super.onError(e);
                    }
                });
    }


    /**
     * Called from addGroupListView, onResume and paySuccess; it re-binds the header views and
     * reassigns both button listeners each time.
     */
    public void myUserInfo() {
        tv_user_name = (TextView) findViewByTopView(R.id.tv_user_name);
        tv_vip_info = (TextView) findViewByTopView(R.id.tv_vip_info);
        tv_user_info = (TextView) findViewByTopView(R.id.tv_user_info);
        iv_icon = (ImageView) findViewByTopView(R.id.iv_icon);
        btn_update_user = (Button) findViewByTopView(R.id.btn_update_user);
        btn_login = (Button) findViewByTopView(R.id.btn_login);
        LoginResponse userInfo = CacheSharedUtils.getInstance().getLogin();

        // When logged out, the login button shows and the three texts are blanked, but the avatar
        // image is left as it was.
        if (userInfo == null) {
            btn_login.setVisibility(View.VISIBLE);
            tv_user_name.setText("");
            tv_vip_info.setText("");
            tv_user_info.setText("");
        } else {
            btn_login.setVisibility(View.GONE);
            tv_user_name.setText(userInfo.info.nickname);
            GlideUtil.load(_mActivity, userInfo.info.headimgurl, iv_icon);
            // Because onResume calls this method, every resume while logged in issues a VIP
            // request.
            getVipInfo();
        }


        btn_update_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVipInfo();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.toLogin(_mActivity);
            }
        });

    }

    /**
     * A 200 status writes the VIP name and an expiry line into the header and caches Data for the
     * upgrade row's label on the next build. Any other status clears the VIP cache and leaves the
     * header texts unchanged.
     */
    public void getVipInfo() {
        RequestParams params = new RequestParams();
        ApiManager.Api().GetUserVipInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XSubscriber<NetBean<GetUserVipInfo>>(_mActivity, false) {
                    @Override
                    public void onSuccess(NetBean<GetUserVipInfo> getUserVipInfo) {

                        if (200 == getUserVipInfo.Status) {
                            tv_vip_info.setText(getUserVipInfo.Data.vip_name);
                            tv_user_info.setText("有效期：" + getUserVipInfo.Data.vip_endTime);
                            CacheSharedUtils.getInstance().saveVip(getUserVipInfo.Data);
                        } else {
                            CacheSharedUtils.getInstance().clearVip();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                    }
                });
    }

    private void toRequirement() {
        // App version, system version and device brand are passed as query parameters on the page
        // address.
        String url = "http://app.example/html/requirement.html?app_version=" + PhoneInfoUtils.getVersionName(_mActivity);
        url = url + "&sys_version=" + PhoneInfoUtils.getSystemVersion();
        url = url + "&brand=" + PhoneInfoUtils.getBrand();
        BaseWebExplorerActivity.newInstance(_mActivity, "需求与建议",
                url);
    }

    // Appends the login token and device info as query parameters
    private String toJoinToken(String url) {
        // A "?" is always appended, so the href must carry no query already; e.g. "h/page" becomes
        // "h/page?token=T&app_version=V&sys_version=S&brand=B".
        LoginResponse userInfo = CacheSharedUtils.getInstance().getLogin();
        url = url + "?";
        url = url + "token=" + userInfo.access_token;
        url = url + "&app_version=" + PhoneInfoUtils.getVersionName(_mActivity);
        url = url + "&sys_version=" + PhoneInfoUtils.getSystemVersion();
        url = url + "&brand=" + PhoneInfoUtils.getBrand();

        return url;
    }

    @Subscribe
    public void paySuccess(WxPayChangeEvent event) {
        // Only event type 1 refreshes the header and VIP info; exceptions are printed, not
        // rethrown.
        if (event.type == 1) {
            try {
                myUserInfo();
                getVipInfo();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {

            }
        }
    }

    public void upateVip() {
    }

    @Override
    public void onClick(View v) {
        // Fixed rows are matched by reference to the fields assigned in addGroupListView, so rows
        // rebuilt elsewhere would fall through to the menu lookup.
        if (v instanceof QMUICommonListItemView) {
            String selectText = ((QMUICommonListItemView) v).getText().toString();
            if (v == AboutUs) {
                startActivity(new Intent(getActivity(), AboutUSActivity.class));
            } else if (v == Share) {
                PowerDialogUtis.toShare(_mActivity);
            } else if (v == ContactMe) {
                BaseWebExplorerActivity.newInstance(_mActivity, "联系客服",
                        "http://app.example/html/kefu.html");
            } else if (v == Requirements) {
                toRequirement();
            } else if (v == Upgrade) {
                // The payment screen opens only when isLoginDialog returns true.
                if (PowerDialogUtis.isLoginDialog(_mActivity)) {
                    PayActivity.toPay(_mActivity);
                }
            } else if (v == GiveMeGoodComment) {
                PhoneInfoUtils.toAppMarket(_mActivity);
            } else if (v == LogOut) {
                // The cached login is cleared before the login screen opens, so a later myUserInfo
                // shows the logged-out header.
                CacheSharedUtils.getInstance().clearLogin();
                LoginActivity.toLogin(_mActivity);
            } else if (v == Restart) {
                // Finishes the hosting activity only.
                this.getActivity().finish();
            } else if (v == ClearCache) {
                // Deletes cached mp3 files and the contents of the temp directory
                try {
                    // Deletes only top-level files under the root whose path ends in "mp3"
                    // (case-sensitive) and the direct children of a directory named temp (any
                    // case). The total adds each length before deleting; e.g. 1 MB and 2 MB mp3
                    // files plus a 512 KB temp file give 3.5 MB.
                    String root = FileTools.getRootPath();
                    File[] files = new File(root).listFiles();
                    // listFiles returns null when the root is not a readable directory; the empty
                    // array makes the loop a no-op and the toast reports zero.
                    if (files == null) {
                        files = new File[0];
                    }
                    long count = 0;
                    for (File f : files) {
                        if (f.getAbsolutePath().endsWith("mp3")) {
                            count = count + f.length();
                            f.delete();
                        }
                        if (f.getName().equalsIgnoreCase("temp") && f.isDirectory()) {
                            for (File in : f.listFiles()) {
                                count = count + in.length();
                                in.delete();
                            }
                        }
                    }
                    ToastUtil.showToast("共清理：" + FileUtils.formatFileSize(count));
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                }
            } else {
                // Server-driven rows open their href, with the token appended, in the web page
                // screen titled with the bean's title, and only after isLoginDialog passes; any
                // exception is printed.
                GetMineMenuList.MenuBean menuBean = menuBeanMap.get(v);
                if (menuBeanMap != null) {
                    try {
                        if (PowerDialogUtis.isLoginDialog(_mActivity)) {

                            BaseWebExplorerActivity.newInstance(_mActivity, menuBean.getTitle(), toJoinToken(menuBean.getHref()));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        } else {
            // Among views other than rows, only the topbar_left_text id opens BingoActivity.
            if (v.getId() == R.id.topbar_left_text) {
                BingoActivity.startThisActivity(_mActivity);
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Re-reading the cached login on resume lets the header reflect logins or logouts done
            // in other activities.
            myUserInfo();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getTopLayout() {
        // This header layout supplies the views bound in myUserInfo.
        return R.layout.custom_mine_head;
    }

    @Override
    protected boolean translucentFull() {
        return true;
    }
}
