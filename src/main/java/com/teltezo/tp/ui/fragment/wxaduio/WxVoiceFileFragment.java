package com.teltezo.tp.ui.fragment.wxaduio;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.App;
import com.teltezo.tp.event.RefershWxChangeEvent;
import com.teltezo.tp.event.WxAccountChangeEvent;
import com.teltezo.tp.event.WxAccountTimeEvent;
import com.teltezo.tp.util.TimeDateDialog;
import com.teltezo.tp.utils.CacheSharedUtils;
import com.teltezo.tp.wx.bean.WxAccountInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

/**
 * The WeChat voice hub: the voices by day and by contact, with the account picker, the date
 * filter and the sync that the pages listen for.
 */
public class WxVoiceFileFragment extends BaseTitleTabFragment {

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTopLayout.setTitle("微信语音").getPaint().setFakeBoldText(true);
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mTopLayout.addRightImageButton(R.mipmap.icon_voice_menu, the.one.base.R.id.topbar_right_about_button);
        mTopLayout.findViewById(the.one.base.R.id.topbar_right_about_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
    }

    @Override
    protected void addTabs() {
        addTab("按日期");
        addTab("按联系人");
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> fragmentArrayList) {
        fragmentArrayList.add(WxVoiceDetailExpandableListFragment.newInstance(0));
        fragmentArrayList.add(WxUsersDetailListFragment.newInstance(0));
    }

    private void showMenu() {
        new AlertDialog.Builder(getActivity()).setItems(new String[]{"切换账号", "按时间筛选", "同步语音"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    showAccounts();
                } else if (which == 1) {
                    TimeDateDialog.showDialogTime(getActivity(), new TimeDateDialog.OnChangeDate() {
                        @Override
                        public void check(Long start, Long end) {
                            WxAccountTimeEvent event = new WxAccountTimeEvent();
                            event.startDate = start;
                            event.end = end;
                            EventBus.getDefault().post(event);
                        }
                    });
                } else {
                    EventBus.getDefault().post(new RefershWxChangeEvent(2, false));
                }
            }
        }).show();
    }

    /**
     * Lists the scanned accounts; the one picked is cached as AppCacheUtils reads it and the pages
     * reload for it.
     */
    private void showAccounts() {
        final List<WxAccountInfo> accounts = App.getMy().getAppDatabase().wxAccountDao().findAll();
        String[] names = new String[accounts.size()];
        for (int i = 0; i < names.length; i++) {
            WxAccountInfo account = accounts.get(i);
            names[i] = account.getWx_user_alias() != null ? account.getWx_user_alias() : account.getWx_user_account();
        }
        new AlertDialog.Builder(getActivity()).setTitle("切换账号").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                WxAccountInfo account = accounts.get(which);
                CacheSharedUtils.getInstance().save("cache_wx_account_id", account.getId());
                CacheSharedUtils.getInstance().save("cache_wx_account_code", account.getWx_user_account());
                EventBus.getDefault().post(new WxAccountChangeEvent(account));
            }
        }).show();
    }
}
