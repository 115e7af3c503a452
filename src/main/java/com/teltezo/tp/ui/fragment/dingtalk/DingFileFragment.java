/*
 * Shows DingTalk files as a tabbed screen: one tab per title in Constant.DingFile and one page per
 * entry of Constant.DingFileType, paired by index. Type 4 gets an image page, type 5 a video page,
 * and every other type a list page. initView styles the top bar, adds a back button that finishes
 * the activity, and preselects a tab from the intent's "type" extra.
 */
package com.teltezo.tp.ui.fragment.dingtalk;

import android.view.View;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.Constant;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

public class DingFileFragment extends BaseTitleTabFragment {

    @Override
    protected void initView(View rootView){
        super.initView(rootView);
        mTopLayout.setTitle("钉钉").getPaint().setFakeBoldText(true);
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // A missing extra gives 0, which matches no branch and leaves the default tab selected. 4,
        // 5 and 1 select tabs 0, 1 and 2, which assumes DingFileType has those types in that
        // order.
        int type = getActivity().getIntent().getIntExtra("type", 0);
        if (type == 4) {
            mTabSegment.selectTab(0);
        }else if (type == 5){
            mTabSegment.selectTab(1);
        }else if (type == 1){
            mTabSegment.selectTab(2);
        }
    }

    @Override
    protected void addTabs() {
        for (int i = 0; i < Constant.DingFile.length; i++) {
            addTab(Constant.DingFile[i]);
        }
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> fragments) {
        for (int i = 0; i < Constant.DingFileType.length; i++) {
            if (Constant.DingFileType[i] == 4){
                fragments.add(DingImageFileItemFragment.newInstance(Constant.DingFileType[i]));
            }else if (Constant.DingFileType[i] == 5){
                fragments.add(DingVideoItemFragment.newInstance(Constant.DingFileType[i]));
            }else{
                fragments.add(DingFileItemFragment.newInstance(Constant.DingFileType[i]));
            }
        }
    }
}
