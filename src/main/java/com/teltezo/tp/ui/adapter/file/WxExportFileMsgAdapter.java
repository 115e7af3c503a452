package com.teltezo.tp.ui.adapter.file;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gb.bind.adapter.GBBaseBindAdapter;
import com.gb.bind.annotations.BindItem;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;

import java.util.List;

/**
 * Exported documents by day: the day header of the document list, then one row per exported file.
 */
public class WxExportFileMsgAdapter extends GBBaseBindAdapter<WxFileAdapterEntity, BaseViewHolder> {

    public WxExportFileMsgAdapter(List<WxFileAdapterEntity> data) {
        super(data);
    }

    @BindItem(layout = R.layout.item_file_date, type = 0)
    public void date(BaseViewHolder helper, WxFileAdapterEntity item) {
        // Reuses the document header, so a day check posts WxVoiceAdapterCheckDateEvent.
        WxFileMsgAdapter.bindDate(helper, item);
    }

    @BindItem(layout = R.layout.item_file_msg, type = 1)
    public void file(BaseViewHolder helper, WxFileAdapterEntity item) {
        WxExportMsgInfo msg = (WxExportMsgInfo) item.value;
        helper.setText(R.id.tv_name, msg.getFile_name());
        // FileTools.getSize turns file_size into display text.
        helper.setText(R.id.tv_size, FileTools.getSize(msg.getFile_size()));
        helper.setText(R.id.tv_ext, msg.getFile_extend_name());
        // A check change posts WxVoiceAdapterCheckChangeEvent so the fragment recounts.
        WxFileMsgAdapter.bindCheck(helper, item);
    }
}
