/*
 * Hosts the export screen's tabs. It reads type and platform from the host activity's intent, adds
 * one tab per entry of Constant.wxExportVoiceFile, and supplies four child fragments, passing
 * platform only to the merge and export-list pages. The companion binding class fills
 * relativeLayout, which initView dereferences, so binding must happen first.
 */
package com.teltezo.tp.ui.fragment.audio;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.Constant;
import com.teltezo.tp.wx.bean.WxAccountInfo;

import java.util.ArrayList;
import java.util.List;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

public class WxExportOrMergeFileFragment extends BaseTitleTabFragment {

    protected int type;
    protected int platform;

    public int curIndex = 0;

    List<WxAccountInfo> wxAccount;
    RelativeLayout relativeLayout;

    @Override
    protected void initView(View view) {
        super.initView(view);
        mTopLayout.setTitle("导出").getPaint().setFakeBoldText(true);
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));


        type = getActivity().getIntent().getIntExtra("type", 0);
        platform = getActivity().getIntent().getIntExtra("platform", 0);

        relativeLayout.setGravity(Gravity.CENTER);
        // Type 0 is also the intent default, so the first tab is selected when no type was passed.
        if (type == 0) {
            mTabSegment.selectTab(0);
        }
    }

    @Override
    protected void addTabs() {
        for (int i = 0; i < Constant.wxExportVoiceFile.length; ++i)
            addTab(Constant.wxExportVoiceFile[i]);
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> fragments) {
        // Clearing first means a repeated call does not stack a second set of pages.
        fragments.clear();
        fragments.add(WxExportFileItemFragment.newInstance(4));

        fragments.add(WxMergeItemFragment.newInstance(1, platform));
        // The 0 passed as type has no effect on that fragment's queries, since its getType always
        // yields 0.
        fragments.add(WxExportItemListFragment.newInstance(0, platform));
        fragments.add(WxExportImageFileItemFragment.newInstance(3));
    }

}
