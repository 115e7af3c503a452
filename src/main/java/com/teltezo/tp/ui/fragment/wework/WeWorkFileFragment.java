/*
 * Builds the tabbed WeWork file screen: a green title bar whose back button closes the host
 * activity, one tab per Constant.QQFile entry, and one page fragment per Constant.qqFileType
 * entry, with the page class chosen by that entry's code. The launching intent's "type" extra
 * picks which tab starts selected.
 */
package com.teltezo.tp.ui.fragment.wework;

import android.view.View;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.Constant;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

public class WeWorkFileFragment extends BaseTitleTabFragment {


    @Override
    protected void initView(View view) {
        super.initView(view);
        mTopLayout.setTitle("企业微信").getPaint().setFakeBoldText(true);
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // A missing extra defaults to 0, which matches no branch, so no tab is selected here; 4, 5
        // and 1 select tabs 1, 2 and 3.
        int intExtra = getActivity().getIntent().getIntExtra("type",0);
        if (intExtra==4){
            mTabSegment.selectTab(1);
        }else if (intExtra==5){
            mTabSegment.selectTab(2);
        }else if (intExtra==1){
            mTabSegment.selectTab(3);
        }
    }

    @Override
    protected void addTabs() {
        // Tab titles and the pages added in addFragment come from two separate arrays, so tab i
        // matches page i only while both arrays keep the same order and length.
        for (int i = 0; i < Constant.QQFile.length; i++) {
            addTab(Constant.QQFile[i]);
        }
    }


    @Override
    protected void addFragment(ArrayList<BaseFragment> fragments) {
        for (int i = 0; i <Constant.qqFileType.length ; i++) {
            // Codes 4 and 5 both get the image page, 2 gets the voice list, and any other code
            // gets the generic file list; each page receives its code as its query type.
            if (Constant.qqFileType[i] ==4) {
                fragments.add(WeWorkImageFileItemFragment.newInstance(Constant.qqFileType[i]));
            }else if (Constant.qqFileType[i] ==5) {
                fragments.add(WeWorkImageFileItemFragment.newInstance(Constant.qqFileType[i]));
            }else if (Constant.qqFileType[i]==2){
                fragments.add(WeWorkVoicelListFragment.newInstance(Constant.qqFileType[i]));
            }else {
                fragments.add(WeWorkFileItemFragment.newInstance(Constant.qqFileType[i]));
            }
        }
    }
}
