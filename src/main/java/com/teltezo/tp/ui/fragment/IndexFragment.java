/*
 * Sets up the bottom tabs of the main screen and the fragment for each. addTabs and addFragment
 * add entries in the same order and both check isAddClear, so the tab count and the fragment count
 * stay equal.
 */
package com.teltezo.tp.ui.fragment;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.fragment.audio.WxExportOrMergeFileFragment;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseHomeFragment;

/**
 * 作用：首页
 */

public class IndexFragment extends BaseHomeFragment {

    /**
     * While false, both the clear tab and MainClearInfoFragment are skipped; it is read in addTabs
     * and addFragment, so any change affects both.
     */
    boolean isAddClear = false;

    @Override
    protected void addTabs() {
        addTab(R.drawable.ic_home_normal, R.drawable.ic_home_selected, "首页");
        if (isAddClear) {
            addTab(R.drawable.ic_clear_normal, R.drawable.ic_clear_selected, "清理");
        }
        addTab(R.drawable.ic_classification_normal, R.drawable.ic_classification_selected, "导出");
        addTab(R.drawable.ic_mine_normal, R.drawable.ic_mine_selected, "我的");
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> list) {
        list.add(new MainInfoFragment());
        if (isAddClear) {
            list.add(new MainClearInfoFragment());
        }
        list.add(new WxExportOrMergeFileFragment());
        list.add(new MyFragment());
    }


    @Override
    protected boolean setViewPagerSwipe() {
        return false;
    }

    @Override
    protected boolean isExitFragment() {
        return true;
    }

}
