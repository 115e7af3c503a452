/*
 * Shows a titled tab page whose tabs and pages come from Constant.LocalFile and
 * Constant.LocalFileType, with a back button that closes the host activity. The "type" extra on
 * the activity's intent chooses which tab opens first. Each page is a LocalImageFileItemFragment
 * for type 4 or 5.
 */
package com.teltezo.tp.ui.fragment.local;

import android.content.Intent;
import android.view.View;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.Constant;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

public class LocalFileFragment extends BaseTitleTabFragment {

    @Override
    protected void initView(View v) {
        super.initView(v);
        mTopLayout.setTitle("手机本地").getPaint().setFakeBoldText(true);
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        Intent intent = getActivity().getIntent();
        // A missing extra reads as 0, which matches no branch below and leaves the tab the base
        // class selected.
        int type = intent.getIntExtra("type", 0);
        // Type 4 opens tab 0 and type 5 opens tab 1.
        if (type == 4) {
            mTabSegment.selectTab(0);
        } else if (type == 5) {
            mTabSegment.selectTab(1);
        }
    }

    @Override
    protected void addTabs() {
        for (int i = 0; i < Constant.LocalFile.length; i++) {
            addTab(Constant.LocalFile[i]);
        }
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> fragments) {
        for (int i = 0; i < Constant.LocalFile.length; i++) {
            // Only entries of type 4 and 5 add a page; any other value in LocalFileType adds
            // nothing.
            if (Constant.LocalFileType[i] == 4) {
                fragments.add(LocalImageFileItemFragment.newInstance(4));
            } else if (Constant.LocalFileType[i] == 5) {
                fragments.add(LocalImageFileItemFragment.newInstance(5));
            }
        }
    }
}
