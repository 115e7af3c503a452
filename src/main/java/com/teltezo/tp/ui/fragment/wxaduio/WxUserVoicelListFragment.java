/*
 * Voice list for one chat user of the cached WeChat account, with its own green title bar and back
 * button. The user is read from the intent's "data" extra on each load, and newInstance's userName
 * serves only as the title fallback. initTestData pages through wxMsgDao for that user and drops
 * rows that filterMsg rejects or whose computed file type differs from a nonzero type. It then
 * updates the refresh and load-more state itself, using loadResult only on error.
 */
package com.teltezo.tp.ui.fragment.wxaduio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.utils.AppCacheUtils;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.WxAccountInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

public class WxUserVoicelListFragment extends WxVoiceDetailListFragment {



    private int type;
    private String userName;
    @BindView(R.id.tv_checked_count)
    TextView tvCheckCount;

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The title is the intent's "title" extra plus a fixed suffix. Without that extra the
        // userName field is used, which is null if it was never set.
        String tilte = getActivity().getIntent().getStringExtra("title");
        if (tilte!=null){
            mTopLayout.setTitle(tilte+"的语音");
        }else {
            mTopLayout.setTitle(userName + "的语音");
        }
        mTopLayout.setBackgroundColor(getColorr(R.color.tab_sel_green));
        mTopLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }



    public static WxUserVoicelListFragment newInstance(int type,String userName) {
        WxUserVoicelListFragment fragment = new WxUserVoicelListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.type = type;
        fragment.userName=userName;
        return fragment;
    }

    public boolean initTestData() {
        WxAccountInfo cacheWxAccount = AppCacheUtils.getCacheWxAccount();
        // With no cached account, nothing is queried and false is returned, so the refresh and
        // load-more state are left unchanged.
        if (cacheWxAccount == null) {//帐号管理是否存在
            return false;
        }
         // The extra overwrites the userName that newInstance set, so the query always follows the
         // intent.
         userName = getActivity().getIntent().getStringExtra("data");
        // The offset is computed from page before its increment: page 1 with pageSize 20 skips 20
        // rows and leaves page at 2.
        app.getAppDatabase().wxMsgDao().findWxByUser(cacheWxAccount.getWx_user_account(),userName,2,this.page++ * this.pageSize, this.pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WxMsgInfo>>() {
            public void accept(List<WxMsgInfo> result) throws Exception {
                NetLog.d("扫描：" + WxUserVoicelListFragment.this.page + " size :" + WxUserVoicelListFragment.this.data.size() + " result:" + result.size());
                for (WxMsgInfo wxMsgInfo : result) {
                    if (filterMsg(wxMsgInfo)){
                        continue;
                    }
                    // A type of 0 keeps every row that passed filterMsg. Any other value keeps
                    // only rows whose DocFileTypeCacl.caclType equals it.
                    if (type!=0){
                        int fileType = DocFileTypeCacl.caclType(wxMsgInfo);
                        if (type!=fileType){
                            continue;
                        }
                    }
                    WxUserVoicelListFragment.this.createTimestmp(wxMsgInfo);
                    WxFileAdapterEntity<WxMsgInfo> e = new WxFileAdapterEntity<>();
                    e.type = 1;
                    e.time = wxMsgInfo.getCreated_time();
                    e.value = wxMsgInfo;
                    e.uniqueId = wxMsgInfo.getId();
                    data.add(e);
                }
                mSwipeRefresh.setRefreshing(false);
                // The end of the data is judged from the raw row count, not from the rows kept.
                // With pageSize 20, a page of 20 rows that are all filtered out still calls
                // loadMoreComplete, while a page of 13 rows calls loadMoreEnd.
                if (result.size() < pageSize) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
                // page was incremented before this callback runs, so it is 1 only after the first
                // page, and only then is message 2 sent, 200 ms later.
                if (page<=1) {
                    mHandler.sendEmptyMessageDelayed(2,200);
                }
                adapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // On failure, the inherited loadResult is called with an empty list, the only
                // place this fragment uses it.
                loadResult(Collections.emptyList(), adapter);
            }
        });
        return true;
    }

    @Override
    protected boolean showTitleBar() {
        return  true;
    }



}
