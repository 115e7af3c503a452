package com.teltezo.tp.ui.adapter.export;

import android.app.Activity;

import cn.velmevio.wxwj.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.gb.bind.adapter.GBBaseBindAdapter;
import com.gb.bind.annotations.BindItem;
import com.teltezo.tp.ui.adapter.bean.WxUserAdapterEntity;
import com.teltezo.tp.wx.bean.WxExportInfo;

import java.util.Date;
import java.util.List;

import the.hanlper.base.util.DateUtil;

/**
 * One row per export batch or merge day: its name, note, number of voices and time. Taps and long
 * presses are the fragment's.
 */
public class WxExportFileListAdapter extends GBBaseBindAdapter<WxUserAdapterEntity, BaseViewHolder> {

    Activity activity;

    public WxExportFileListAdapter(List<WxUserAdapterEntity> data, Activity activity) {
        super(data);
        this.activity = activity;
    }

    /**
     * Only type 1 rows are bound; item.value must be a WxExportInfo or the cast throws.
     */
    @BindItem(layout = R.layout.item_export_info, type = 1)
    public void export(BaseViewHolder helper, WxUserAdapterEntity item) {
        WxExportInfo info = (WxExportInfo) item.value;
        helper.setText(R.id.tv_name, info.getExport_alias());
        helper.setText(R.id.tv_desc, info.getDesc());
        helper.setText(R.id.tv_count, info.getTotal_size() + "条");
        // new Date reads created_time as epoch milliseconds.
        helper.setText(R.id.tv_time, DateUtil.getStringDateYMDHHMM(new Date(info.getCreated_time())));
    }
}
