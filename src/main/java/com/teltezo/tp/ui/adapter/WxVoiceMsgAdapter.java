package com.teltezo.tp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gb.bind.adapter.GBBaseBindAdapter;
import com.gb.bind.annotations.BindItem;
import com.teltezo.tp.event.WxVoiceAdapterCheckChangeEvent;
import com.teltezo.tp.event.WxVoiceAdapterCheckDateEvent;
import com.teltezo.tp.ui.activity.WxUserVoiceActivity;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.utils.AudioPlayerManager;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.util.DealLinistener;
import com.teltezo.tp.wx.util.DealTransMsgRunable;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import the.hanlper.base.util.DateUtil;

/**
 * Voice list by day: type 0 is a day header with a check box for the whole day, type 1 a voice
 * that plays on tap.
 */
public class WxVoiceMsgAdapter extends GBBaseBindAdapter<WxFileAdapterEntity, BaseViewHolder> {

    /** When true the contact name opens that contact's voices. */
    public boolean isCickUser = true;
    Activity activity;

    public WxVoiceMsgAdapter(List<WxFileAdapterEntity> data, Activity activity) {
        super(data);
        this.activity = activity;
    }

    /**
     * Day header, type 0. Its value is shown through toString, and the event carries the item so
     * the receiver knows which day.
     */
    @BindItem(layout = R.layout.item_voice_date, type = 0)
    public void date(BaseViewHolder helper, final WxFileAdapterEntity item) {
        bindDate(helper, item.value.toString(), item.isCheckedMyDate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isCheckedMyDate = ((CheckBox) v).isChecked();
                EventBus.getDefault().post(new WxVoiceAdapterCheckDateEvent(item));
            }
        });
    }

    @BindItem(layout = R.layout.item_voice_msg, type = 1)
    public void voice(BaseViewHolder helper, WxFileAdapterEntity item) {
        // isCickUser is read at bind time, so changing it takes effect for rows bound afterwards.
        bindVoice(helper, item, activity, isCickUser);
    }

    /** A day header: its date and a check box that checks the whole day. */
    public static void bindDate(BaseViewHolder helper, String day, boolean checked, View.OnClickListener onCheck) {
        helper.setText(R.id.tv_timestamp, day);
        CheckBox cbDate = helper.getView(R.id.cb_date);
        cbDate.setChecked(checked);
        cbDate.setOnClickListener(onCheck);
    }

    /**
     * A voice row: the contact name opens the contact's voices when clickUser is true; the rest is
     * the row every voice list shows (bindPlayRow).
     */
    static void bindVoice(BaseViewHolder helper, final WxFileAdapterEntity item, final Context context, boolean clickUser) {
        // value must hold a WxMsgInfo, or the cast throws.
        final WxMsgInfo msg = (WxMsgInfo) item.value;
        helper.setText(R.id.tv_user, msg.getFile_user());
        bindPlayRow(helper, item, msg, msg.getVoice_time(), context);
        // null clears a listener left on this recycled view by an earlier bind where clickUser was
        // true.
        helper.getView(R.id.tv_user).setOnClickListener(!clickUser ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WxUserVoiceActivity.start(context, msg.getFile_user(), msg.getFile_user());
            }
        });
    }

    /**
     * Duration and time; the check box selects the row, the bubble plays its converted file (the
     * same id again pauses) and shows whether it is playing.
     */
    public static void bindPlayRow(BaseViewHolder helper, final WxFileAdapterEntity item, final DealLinistener msg, int seconds, final Context context) {
        // Whole seconds followed by a double prime: 7 shows as 7″.
        helper.setText(R.id.tv_detail, String.format("%d″", seconds));
        // item.time is milliseconds since the epoch, as Date expects.
        helper.setText(R.id.tv_time, DateUtil.getStringDateYMDHHMM(new Date(item.time)));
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
                // The converted file is made on first tap, synchronously inside the click. If the
                // conversion leaves targetPath null, nothing plays.
                if (msg.getTargetPath() == null) {
                    DealTransMsgRunable.transFunction(msg);
                }
                if (msg.getTargetPath() != null) {
                    // The file is played with the row's uniqueId, so the player can tell a second
                    // tap on the same row from a tap on another.
                    AudioPlayerManager.getInstance(context).starPlayer(new File(msg.getTargetPath()), item.uniqueId);
                }
            }
        });
        ImageView tvBofang = helper.getView(R.id.tv_bofang);
        ImageView igBfIcon = helper.getView(R.id.ig_bf_icon);
        // isPlayering is only read here, so the row changes when the list is rebound. Both
        // branches set every view so a recycled row keeps no animation from another.
        if (item.isPlayering) {
            tvBofang.setVisibility(View.VISIBLE);
            // The background must be set first, because getBackground is the AnimationDrawable
            // only after this call.
            tvBofang.setBackgroundResource(R.drawable.channel_playing_animation);
            ((AnimationDrawable) tvBofang.getBackground()).start();
            igBfIcon.setImageResource(R.mipmap.icon_zt_write);
        } else {
            tvBofang.setVisibility(View.GONE);
            igBfIcon.setImageResource(R.mipmap.icon_bf_write);
        }
    }
}
