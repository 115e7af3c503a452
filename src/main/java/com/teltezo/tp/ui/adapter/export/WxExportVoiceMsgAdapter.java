package com.teltezo.tp.ui.adapter.export;

import android.app.Activity;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltezo.tp.ui.adapter.WxVoiceMsgAdapter;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;

import java.util.List;

/**
 * The voices of one export batch (type 0) or merge day (type 1), in an order the user can drag:
 * number and contact (or, for merges, the note), time, a check box and the bubble that plays it.
 */
public class WxExportVoiceMsgAdapter extends BaseItemDraggableAdapter<WxFileAdapterEntity, BaseViewHolder> {

    /**
     * 1 shows each voice's file tag, anything else its file user.
     */
    int type;
    Activity activity;

    public WxExportVoiceMsgAdapter(List<WxFileAdapterEntity> data, int type, Activity activity) {
        super(R.layout.item_voice_msg, data);
        this.type = type;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final WxFileAdapterEntity item) {
        final WxExportMsgInfo msg = (WxExportMsgInfo) item.value;
        helper.setText(R.id.tv_user, item.index + ". " + (type == 1 ? msg.getFile_tag() : msg.getFile_user()));
        // The check box and play bubble are bound by the shared voice-list helper; voice_time is
        // handed on to it.
        WxVoiceMsgAdapter.bindPlayRow(helper, item, msg, msg.getVoice_time(), activity);
    }
}
