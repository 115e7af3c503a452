/*
 * Voice-message list for one WeWork message type, shown without a title bar of its own. The type
 * travels in the arguments bundle and is read back in initView before the inherited setup runs.
 * initTestData then pages through workMsgDao, wraps each row with its id as uniqueId, passes the
 * page to loadResult and schedules handler message 2. deleteVoice removes the selected entries
 * from the database, the adapter and disk.
 */
package com.teltezo.tp.ui.fragment.wework;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.velmevio.wxwj.R;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.wxaduio.WxVoiceDetailListFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class WeWorkVoicelListFragment extends WxVoiceDetailListFragment {



    /**
     * A private field of this class. The value the query uses is set by newInstance and set again
     * from the arguments in initView, so it holds even after the fragment is recreated.
     */
    private int type;
    private String userName;
    @BindView(R.id.tv_checked_count)
    TextView tvCheckCount;

    @Override
    protected void initView(View view) {
        // Read back before super.initView, which runs the first query.
        type = getArguments().getInt("type");
        super.initView(view);
        // Set after super.initView, so this value, and not any set during the inherited setup, is
        // the one that stays.
        adapter.isCickUser=false;
    }



    public static WeWorkVoicelListFragment newInstance(int type) {
        WeWorkVoicelListFragment fragment = new WeWorkVoicelListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.type = type;
        return fragment;
    }



    @Override
    public boolean initTestData() {

        // Because of page++, the first call queries offset 0 and leaves page at 1. "%" is passed
        // where the file list passes its search text.
        App.getMy().getAppDatabase().workMsgDao().findWxDataTypeMsg(WeWorkVoicelListFragment.this.type, this.page++ * this.pageSize, this.pageSize,"%").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WxMsgInfo>>() {
            public void accept(List<WxMsgInfo> result) throws Exception {
                NetLog.d("扫描：" + WeWorkVoicelListFragment.this.page + " size :" + WeWorkVoicelListFragment.this.data.size() + " result:" + result.size());
                for (WxMsgInfo wxMsgInfo : result) {

                    WeWorkVoicelListFragment.this.createTimestmp(wxMsgInfo);
                    WxFileAdapterEntity<WxMsgInfo> e = new WxFileAdapterEntity<>();
                    e.type = 1;
                    // uniqueId carries the message id, which the WeWork file and image fragments
                    // do not set.
                    e.uniqueId=wxMsgInfo.getId();
                    e.time = wxMsgInfo.getCreated_time();
                    e.value = wxMsgInfo;
                    WeWorkVoicelListFragment.this.data.add(e);
                }
                WeWorkVoicelListFragment.this.loadResult(result, WeWorkVoicelListFragment.this.adapter);
                // Message 2 goes to the inherited handler 300 ms after every page, not only after
                // the first one.
                mHandler.sendEmptyMessageDelayed(2,300);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        return true;
    }

    @Override
    public void deleteVoice() {
        List<WxFileAdapterEntity> selecteds = getSelected();
        // A failure on one entry stops the loop, but the adapter is still refreshed for the
        // entries already removed.
        try {
            for (WxFileAdapterEntity wxFileAdapterEntity : selecteds) {
                WxMsgInfo wxMsgInfo = (WxMsgInfo) wxFileAdapterEntity.value;
                App.getMy().getAppDatabase().workMsgDao().delete(wxMsgInfo);
                adapter.getData().remove(wxFileAdapterEntity);
                new File(wxMsgInfo.getFile_path()).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected boolean showTitleBar() {
        return  false;
    }


}
