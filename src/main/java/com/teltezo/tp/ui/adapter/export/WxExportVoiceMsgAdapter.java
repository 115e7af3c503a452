package com.teltezo.tp.ui.adapter.export;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltezo.tp.event.WxVoiceAdapterCheckChangeEvent;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.utils.AudioPlayerManager;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.util.DealTransMsgRunable;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import the.hanlper.base.util.DateUtil;

/**
 * The voices of one export batch (type 0) or merge day (type 1), in an order the user can drag:
 * number and contact (or, for merges, the note), time, a check box and the bubble that plays it.
 */
public class WxExportVoiceMsgAdapter extends BaseItemDraggableAdapter<WxFileAdapterEntity, BaseViewHolder> {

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
        helper.setText(R.id.tv_time, DateUtil.getStringDateYMDHHMM(new Date(item.time)));
        helper.setText(R.id.tv_detail, String.format("%d″", msg.getVoice_time()));
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        cbCheck.setChecked(item.isChecked);
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isChecked = ((CheckBox) v).isChecked();
                EventBus.getDefault().post(new WxVoiceAdapterCheckChangeEvent());
            }
        });
        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (msg.getTargetPath() == null) {
                    DealTransMsgRunable.transFunction(msg);
                }
                if (msg.getTargetPath() != null) {
                    AudioPlayerManager.getInstance(activity).starPlayer(new File(msg.getTargetPath()), item.uniqueId);
                }
            }
        });
        ImageView tvBofang = helper.getView(R.id.tv_bofang);
        ImageView igBfIcon = helper.getView(R.id.ig_bf_icon);
        if (item.isPlayering) {
            tvBofang.setVisibility(View.VISIBLE);
            ((AnimationDrawable) tvBofang.getBackground()).start();
            igBfIcon.setImageResource(R.mipmap.icon_zt_write);
        } else {
            tvBofang.setVisibility(View.GONE);
            igBfIcon.setImageResource(R.mipmap.icon_bf_write);
        }
    }
}
