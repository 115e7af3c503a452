/*
 * Image-style counterpart of WeWorkFileItemFragment for one WeWork message type, built on
 * QQImageFileItemFragment. initTestData pages through workMsgDao, passing "%" where the file list
 * passes its search text. It adds every returned row, with no file-type filter and no clearing on
 * the first page. deleteVoice drops the selected entries from the database, the adapter list and
 * disk, then refreshes the adapter.
 */
package com.teltezo.tp.ui.fragment.wework;

import android.os.Bundle;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.fragment.qqfile.QQImageFileItemFragment;
import com.teltezo.tp.util.NetLog;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class WeWorkImageFileItemFragment extends QQImageFileItemFragment {

    public static WeWorkImageFileItemFragment newInstance(int type) {
        WeWorkImageFileItemFragment fragment = new WeWorkImageFileItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.type = type;
        return fragment;
    }

    @Override
    public boolean initTestData() {
        // page is read before it is incremented, so page 0 with pageSize 20 asks for offset 0 and
        // leaves page at 1 for the next call.
        App.getMy().getAppDatabase().workMsgDao().findWxDataTypeMsg(this.type, this.page++ * this.pageSize, this.pageSize,"%").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<WxMsgInfo>>() {
            public void accept(List<WxMsgInfo> result) throws Exception {
                NetLog.d("扫描：" + WeWorkImageFileItemFragment.this.page + " size :" + WeWorkImageFileItemFragment.this.data.size() + " result:" + result.size());
                for (WxMsgInfo wxMsgInfo : result) {
                    // createTimestmp runs for each row before its entry is added, the same order
                    // the sibling list fragments use.
                    WeWorkImageFileItemFragment.this.createTimestmp(wxMsgInfo);
                    WxFileAdapterEntity<WxMsgInfo> e = new WxFileAdapterEntity<>();
                    e.type = 1;
                    e.time = wxMsgInfo.getCreated_time();
                    e.value = wxMsgInfo;
                    WeWorkImageFileItemFragment.this.data.add(e);
                }
                WeWorkImageFileItemFragment.this.loadResult(result, WeWorkImageFileItemFragment.this.adapter);
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        return true;
    }

    /**
     * An exception from any entry ends the loop. Earlier deletions stand, and notifyDataSetChanged
     * still runs.
     */
    public void deleteVoice() {
        List<WxFileAdapterEntity> selected = this.getSelected();
        try {
            for (WxFileAdapterEntity entity : selected) {
                WxMsgInfo msg = (WxMsgInfo) entity.value;
                App.getMy().getAppDatabase().workMsgDao().delete(msg);
                adapter.getData().remove(entity);
                File file = new File(msg.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }
}
