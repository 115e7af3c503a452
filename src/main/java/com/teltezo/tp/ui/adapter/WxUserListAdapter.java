package com.teltezo.tp.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gb.bind.adapter.GBBaseBindAdapter;
import com.gb.bind.annotations.BindItem;
import com.teltezo.tp.App;
import com.teltezo.tp.event.WxUserAdapterCheckChangeEvent;
import com.teltezo.tp.ui.adapter.bean.WxUserAdapterEntity;
import com.teltezo.tp.ui.bean.WxUserGroupBy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One row per contact with the number of their voices; the contact's name comes from wx_user
 * when it is known there.
 */
public class WxUserListAdapter extends GBBaseBindAdapter<WxUserAdapterEntity, BaseViewHolder> {

    Activity activity;

    public WxUserListAdapter(List<WxUserAdapterEntity> data, Activity activity) {
        super(data);
        this.activity = activity;
    }

    @BindItem(layout = R.layout.item_voice_user, type = 1)
    public void user(BaseViewHolder helper, final WxUserAdapterEntity item) {
        WxUserGroupBy value = (WxUserGroupBy) item.value;
        if (item.wxUserInfo == null) {
            // Looked up on first bind and kept on the entity, which spares a query while
            // scrolling. A contact not in wx_user stays null and is queried again on every bind.
            item.wxUserInfo = App.getMy().getAppDatabase().wxUserInfoDao().findWxByAccount(value.file_user);
        }
        // Falls back to the raw file_user when wx_user has no alias.
        helper.setText(R.id.tv_user, item.wxUserInfo != null ? item.wxUserInfo.getWx_user_alias() : value.file_user);
        helper.setText(R.id.tv_count, value.cnt + "条");
        CheckBox cbCheck = helper.getView(R.id.cb_check);
        cbCheck.setChecked(item.isChecked);
        // The listener is replaced on every bind, so a recycled row writes to its current item.
        cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isChecked = ((CheckBox) v).isChecked();
                // The event carries nothing. Receivers read isChecked from the entities.
                EventBus.getDefault().post(new WxUserAdapterCheckChangeEvent());
            }
        });
    }
}
