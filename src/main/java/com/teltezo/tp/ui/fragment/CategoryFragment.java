/*
 * Builds the category screen: it styles the top bar title, then adds one tab and one GankFragment
 * for each entry of Constant.title. addTabs and addFragment walk the array in the same order, so
 * tab i shows fragment i.
 */
package com.teltezo.tp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.Constant;

import java.util.ArrayList;

import the.hanlper.base.base.fragment.BaseFragment;
import the.hanlper.base.base.fragment.BaseTitleTabFragment;

/**
 * 作用：分类页面
 */
public class CategoryFragment extends BaseTitleTabFragment {

    @Override
    protected void initView(View view) {
        super.initView(view);
        // setTitle returns the title TextView, which is then given a gray color and fake bold
        // text.
        TextView tv = mTopLayout.setTitle("GankType");
        tv.setTextColor(getColorr(R.color.qmui_config_color_gray_1));
        tv.getPaint().setFakeBoldText(true);
        mTopLayout.setBackgroundDividerEnabled(false);
        mTopLayout.setBackgroundColor(getColorr(R.color.white));
    }

    @Override
    protected void addTabs() {
     for (int i =0; i<Constant.title.length;i++){
         // Only the tab label changes to "IOS"; addFragment still passes the original "iOS" to
         // GankFragment.
         if(Constant.title[i].equals("iOS")){
             addTab("IOS");
         }else {
             addTab(Constant.title[i]);
         }
     }
    }

    @Override
    protected void addFragment(ArrayList<BaseFragment> list) {
        for (int i =0; i<Constant.title.length;i++){
                list.add(GankFragment.newInstance(Constant.title[i]
            ));
        }
    }
}
