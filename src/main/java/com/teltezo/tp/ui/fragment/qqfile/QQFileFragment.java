/*
 * Shows the QQ file tab page, titled "QQ文件", with a back button that finishes the host activity.
 * Tab labels come from Constant.QQFile, and the pages come from Constant.qqFileType. Each type
 * code picks an image list, a voice list or a general file list. The "type" intent extra chooses
 * the first tab.
 */
package com.teltezo.tp.ui.fragment.qqfile;

import android.content.Intent;
import android.view.View;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.Constant;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

public class QQFileFragment extends BaseTitleTabFragment {

    @Override
    protected void initView(View v) {
        super.initView(v);
        mTopLayout.setTitle("QQ文件").getPaint().setFakeBoldText(true);
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        Intent intent=getActivity().getIntent();
        // A missing extra is 0, which matches no branch, so the base class's default tab stays
        // selected.
        int type=intent.getIntExtra("type",0);
        // Type 4 opens tab 1, type 5 opens tab 2 and type 1 opens tab 3.
        if(type==4){
            mTabSegment.selectTab(1);
        }else if(type==5){
            mTabSegment.selectTab(2);
        }else if(type==1){
            mTabSegment.selectTab(3);
        }
    }

    @Override
    protected void addTabs() {
        for (int i = 0; i < Constant.QQFile.length; i++) {
            addTab(Constant.QQFile[i]);
        }
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> fragments) {
        // Types 4 and 5 get image pages, and type 2 gets the voice list with a null user name. Any
        // other code, for example 1, becomes a general file page of that type.
        for (int i = 0; i < Constant.qqFileType.length; i++) {
            if (Constant.qqFileType[i] == 4) {
                fragments.add(QQImageFileItemFragment.newInstance(4));
            } else if (Constant.qqFileType[i] == 5) {
                fragments.add(QQImageFileItemFragment.newInstance(5));
            } else if (Constant.qqFileType[i] == 2) {
                fragments.add(QQVoicelListFragment.newInstance(2, null));
            }else {
                fragments.add(QQFileItemFragment.newInstance(Constant.qqFileType[i]));
            }
        }
    }
}
