package com.teltezo.tp.ui.adapter.file;

import android.view.View;
import android.widget.CheckBox;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gb.bind.adapter.GBBaseBindAdapter;
import com.gb.bind.annotations.BindItem;
import com.teltezo.tp.event.WxVoiceAdapterCheckChangeEvent;
import com.teltezo.tp.event.WxVoiceAdapterCheckDateEvent;
import com.teltezo.tp.ui.adapter.WxVoiceMsgAdapter;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.util.FileTools;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Document rows by day: a header with a day check box, then one row per file with its own check
 * box. Check changes are posted for the fragment to recount and to spread a day's check.
 */
public class WxFileMsgAdapter extends GBBaseBindAdapter<WxFileAdapterEntity, BaseViewHolder> {

    public WxFileMsgAdapter(List<WxFileAdapterEntity> data) {
        super(data);
    }

    @BindItem(layout = R.layout.item_file_date, type = 0)
    public void date(BaseViewHolder helper, WxFileAdapterEntity item) {
        bindDate(helper, item);
    }

    /** The day header, whose check box posts WxVoiceAdapterCheckDateEvent. */
    static void bindDate(BaseViewHolder helper, final WxFileAdapterEntity item) {
        // value is the header's date text; toString throws if it is null.
        WxVoiceMsgAdapter.bindDate(helper, item.value.toString(), item.isCheckedMyDate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before posting, so subscribers read the day's new state.
                item.isCheckedMyDate = ((CheckBox) v).isChecked();
                EventBus.getDefault().post(new WxVoiceAdapterCheckDateEvent(item));
            }
        });
    }

    @BindItem(layout = R.layout.item_file_msg, type = 1)
    public void file(BaseViewHolder helper, WxFileAdapterEntity item) {
        WxMsgInfo msg = (WxMsgInfo) item.value;
        helper.setText(R.id.tv_name, msg.getFile_name());
        helper.setText(R.id.tv_size, FileTools.getSize(msg.getFile_size()));
        helper.setText(R.id.tv_ext, msg.getFile_extend_name());
        bindCheck(helper, item);
    }

    /** The row's check box: keeps isChecked and posts the change. */
    static void bindCheck(BaseViewHolder helper, final WxFileAdapterEntity item) {
        CheckBox checkBox = helper.getView(R.id.cb_check);
        // Set from the entity on every bind, because recycled holders keep the old box state.
        checkBox.setChecked(item.isChecked);
        // A click listener, not a check-change listener, so setChecked during binding posts no
        // event.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no data; subscribers recount from their own list.
                item.isChecked = ((CheckBox) v).isChecked();
                EventBus.getDefault().post(new WxVoiceAdapterCheckChangeEvent());
            }
        });
    }
}
