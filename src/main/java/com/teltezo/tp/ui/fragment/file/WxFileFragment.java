/*
 * Builds a tabbed file screen. The title depends on the "where" intent extra. There is one tab per
 * Constant.wxDocFile title and one WxFileItemFragment page per tab, and each page gets the
 * matching Constant.wxDocFileType value and the same "where" extra.
 */
package com.teltezo.tp.ui.fragment.file;

import android.view.View;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.Constant;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

public class WxFileFragment extends BaseTitleTabFragment {


    String where;
    @Override
    protected void initView(View view) {
        super.initView(view);

        where = getActivity().getIntent().getStringExtra("where");
        // Only the exact value "wechat" selects the first title, and any other value gets the
        // second.
        if(where.equals("wechat")){
            mTopLayout.setTitle("微信文件");
        }else{
            mTopLayout.setTitle("全部文件");
        }
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

    }

    @Override
    protected void addTabs() {
        for (int i=0;i<Constant.wxDocFile.length;i++){
            addTab(Constant.wxDocFile[i]);
        }
    }





    @Override
    protected void addFragment(ArrayList<BaseFragment> fragmentArrayList) {
        // Index i reads Constant.wxDocFileType while the bound comes from Constant.wxDocFile, so
        // wxDocFileType needs at least as many entries for the pages to line up with the tabs.
        for (int i=0;i<Constant.wxDocFile.length;i++){
            fragmentArrayList.add(WxFileItemFragment.newInstance(Constant.wxDocFileType[i],getActivity().getIntent().getStringExtra("where")));
        }
    }


}
