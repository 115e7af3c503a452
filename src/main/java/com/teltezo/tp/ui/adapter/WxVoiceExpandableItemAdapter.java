package com.teltezo.tp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.teltezo.tp.event.WxVoiceExpAdapterCheckDateEvent;
import com.teltezo.tp.event.WxVoiceExpAdapterListDateEvent;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.ui.adapter.bean.WxVoiceLevel0Item;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Voices grouped by day: a WxVoiceLevel0Item header opens and closes its day, its check box
 * selects the whole day; the voices below it are the rows of WxVoiceMsgAdapter.
 */
public class WxVoiceExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public Activity activity;

    public WxVoiceExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 is the day header and type 1 the voice. These must match the items' itemType.
        addItemType(0, R.layout.item_voice_date);
        addItemType(1, R.layout.item_voice_msg);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Every item that isn't a day header must be a WxFileAdapterEntity. Voices here always let
        // the contact name open its voices.
        if (!(item instanceof WxVoiceLevel0Item)) {
            WxVoiceMsgAdapter.bindVoice(helper, (WxFileAdapterEntity) item, activity, true);
            return;
        }
        final WxVoiceLevel0Item day = (WxVoiceLevel0Item) item;
        // The header shows the wrapped entity's value through toString.
        WxVoiceMsgAdapter.bindDate(helper, day.wxFileAdapterEntity.value.toString(), day.isCheckedMyDate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the header flag changes here. Checking the day's voices is left to whoever
                // takes the event.
                day.isCheckedMyDate = ((CheckBox) v).isChecked();
                EventBus.getDefault().post(new WxVoiceExpAdapterCheckDateEvent(day));
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, because rows shift as other days expand or collapse.
                int pos = helper.getAdapterPosition();
                if (day.isExpanded()) {
                    collapse(pos);
                } else {
                    expand(pos);
                    // Posted only on expand. Collapsing sends nothing.
                    EventBus.getDefault().post(new WxVoiceExpAdapterListDateEvent());
                }
            }
        });
    }
}
