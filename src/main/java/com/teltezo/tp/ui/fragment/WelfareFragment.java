/*
 * Tabbed screen with a bold title and a back arrow that finishes the host activity. Its overrides
 * supply tab labels from Constant.wxDocFile and pages from Constant.welfareUrl, one
 * WelfareItemFragment per URL.
 */
package com.teltezo.tp.ui.fragment;

import android.view.View;

import com.teltezo.tp.Constant;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

public class WelfareFragment extends BaseTitleTabFragment {

    @Override
    protected void initView(View view) {
        // The base initView runs first so this override adds to its setup rather than replacing
        // it.
        super.initView(view);
        mTopLayout.setTitle("微信文件").getPaint().setFakeBoldText(true);
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void addTabs() {
        // The tab count follows wxDocFile's length while the page count follows welfareUrl's, and
        // nothing here checks that the two arrays are the same length.
        for (int i = 0; i < Constant.wxDocFile.length; i++) {
            addTab(Constant.wxDocFile[i]);
        }
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> arrayList) {
        for (int i = 0; i < Constant.welfareUrl.length; i++) {
            arrayList.add(WelfareItemFragment.newInstance(Constant.welfareUrl[i]));
        }
    }
}
