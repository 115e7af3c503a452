/*
 * Provides a QQ video page as a subclass of QQImageFileItemFragment. Loading goes through the
 * parent's query, where the type picks the extension filter, and deletion removes records, list
 * entries and files the same way the parent does.
 */
package com.teltezo.tp.ui.fragment.qqfile;

import android.os.Bundle;

import com.teltezo.tp.App;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.wx.bean.QQMsgInfo;

import java.io.File;
import java.util.List;

public class QQVedioFileItemFragment extends QQImageFileItemFragment {

    /**
     * Builds this subclass rather than the parent, and stores the type in the arguments and the
     * inherited field.
     */
    public static QQVedioFileItemFragment newInstance(int type) {
        QQVedioFileItemFragment qqImageFileItemFragment = new QQVedioFileItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        qqImageFileItemFragment.setArguments(args);
        qqImageFileItemFragment.type = type;
        return qqImageFileItemFragment;
    }

    @Override
    public boolean initTestData() {
        // Returns the parent's result. With type 5 the parent filters by typeImageToExtends(6).
        return super.initTestData();
    }

    @Override
    public void deleteVoice() {
        List<WxFileAdapterEntity> select = getSelected();
        try {
            for (WxFileAdapterEntity entity : select) {

                QQMsgInfo wxMsgInfo = (QQMsgInfo) entity.value;
                App.getMy().getAppDatabase().qqMsgDao().delete(wxMsgInfo);
                adapter.getData().remove(entity);
                File file = new File(wxMsgInfo.getFile_path());
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
    }

}
