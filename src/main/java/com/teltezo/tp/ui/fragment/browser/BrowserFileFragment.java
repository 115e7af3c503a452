/*
 * Shows browser files as a tabbed screen: one tab per title in Constant.DingFile and one page
 * fragment per entry of Constant.DingFileType, so the two arrays pair up by index. initView styles
 * the top bar, adds a back button that finishes the host activity, and preselects a tab from the
 * launching intent's "type" extra.
 */
package com.teltezo.tp.ui.fragment.browser;

import android.view.View;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.Constant;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

public class BrowserFileFragment extends BaseTitleTabFragment {

    @Override
    protected void initView(View rootView){
        super.initView(rootView);
        mTopLayout.setTitle("浏览器").getPaint().setFakeBoldText(true);
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The extra defaults to 0, which matches no branch, so the default tab stays selected. 4
        // goes to tab 0, 5 to tab 1 and 1 to tab 2, which lines up with the pages only if
        // DingFileType lists 4, 5, 1 in that order.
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
            // Types 4 and 5 both get the image grid page; every other type gets the list page.
            if (Constant.DingFileType[i] == 4){
                fragments.add(BrowserImageFileItemFragment.newInstance(Constant.DingFileType[i]));
            }else if (Constant.DingFileType[i] == 5){
                fragments.add(BrowserImageFileItemFragment.newInstance(Constant.DingFileType[i]));
            }else{
                fragments.add(BrowserFileItemFragment.newInstance(Constant.DingFileType[i]));
            }
        }
    }
}
