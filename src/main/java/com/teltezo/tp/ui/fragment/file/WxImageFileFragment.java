/*
 * Builds the image screen with a fixed-mode tab bar. It holds one tab per Constant.wxImageFile
 * title and one page per Constant.wxImageType value. Type 7 gets a WxImageCacheFileItemFragment
 * and the rest get WxImageFileItemFragment. The intent's "type" extra chooses which tab is
 * selected at start.
 */
package com.teltezo.tp.ui.fragment.file;

import android.view.View;

import cn.velmevio.wxwj.R;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.teltezo.tp.Constant;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

public class WxImageFileFragment extends BaseTitleTabFragment {



    @Override
    protected void initView(View view) {
        super.initView(view);
        mTopLayout.setTitle("微信图片").getPaint().setFakeBoldText(true);
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mTabSegment.setMode(QMUITabSegment.MODE_FIXED);

        // A missing extra yields 0, and any value other than 5 or 6 leaves the default tab
        // selected.
        int type = getActivity().getIntent().getIntExtra("type",0);

        // types 5 and 6 open on the second and third tab
        if(type==5){
            mTabSegment.selectTab(1);
        }else if(type==6){
            mTabSegment.selectTab(2);
        }

    }

    @Override
    protected void addTabs() {
        for (int i=0;i<Constant.wxImageFile.length;i++){
            addTab(Constant.wxImageFile[i]);
        }
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> fragmentArrayList) {
        // Titles come from wxImageFile and pages from wxImageType, so the two arrays must be the
        // same length for tabs and pages to match.
        for (int i=0;i<Constant.wxImageType.length;i++){
            // type 7 is listed by the cache fragment
            if(Constant.wxImageType[i]==7){
                fragmentArrayList.add(WxImageCacheFileItemFragment.newInstance(Constant.wxImageType[i]));
            }else{
                fragmentArrayList.add(WxImageFileItemFragment.newInstance(Constant.wxImageType[i]));
            }

        }
    }


}
