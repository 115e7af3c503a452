/*
 * Callbacks a home screen view implements to receive a list of GankBean items or a single
 * HomeBean.
 */
package com.teltezo.tp.ui.view;

import com.teltezo.tp.ui.bean.GankBean;
import com.teltezo.tp.ui.bean.HomeBean;

import java.util.List;

import the.hanlper.base.base.view.BaseView;

public interface HomeView extends BaseView {

    void onWelfareComplete(List<GankBean> data);

    void onTodayComplete(HomeBean data);
}
