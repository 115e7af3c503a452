package com.teltezo.tp.ui.adapter.file;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.velmevio.wxwj.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gb.bind.adapter.GBBaseBindAdapter;
import com.gb.bind.annotations.BindItem;
import com.teltezo.tp.event.WxImageAdapterCheckDateEvent;
import com.teltezo.tp.ui.adapter.WxVoiceMsgAdapter;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Exported images and videos by day: a day header whose check box posts WxImageAdapterCheckDateEvent,
 * then one cell per file with its thumbnail, a video mark and a check box.
 */
public class WxExportImageFileMsgAdapter extends GBBaseBindAdapter<WxFileAdapterEntity, BaseViewHolder> {

    public WxExportImageFileMsgAdapter(List<WxFileAdapterEntity> data) {
        super(data);
    }

    @BindItem(layout = R.layout.item_file_date, type = 0)
    public void date(BaseViewHolder helper, final WxFileAdapterEntity item) {
        // Posts WxImageAdapterCheckDateEvent rather than the document event, so subscribers of
        // WxVoiceAdapterCheckDateEvent do not see it.
        WxVoiceMsgAdapter.bindDate(helper, item.value.toString(), item.isCheckedMyDate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box state is copied before posting, so handlers read the new
                // isCheckedMyDate.
                item.isCheckedMyDate = ((CheckBox) v).isChecked();
                EventBus.getDefault().post(new WxImageAdapterCheckDateEvent(item));
            }
        });
    }

    @BindItem(layout = R.layout.item_image_msg, type = 1)
    public void image(BaseViewHolder helper, WxFileAdapterEntity item) {
        WxExportMsgInfo msg = (WxExportMsgInfo) item.value;
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(imageView).load(new File(msg.getFile_path())).into(imageView);
        // caclType 6 shows the video mark; any other type hides it, which also resets a recycled
        // cell.
        helper.getView(R.id.tv_video).setVisibility(DocFileTypeCacl.caclType(msg) == 6 ? View.VISIBLE : View.GONE);
        WxFileMsgAdapter.bindCheck(helper, item);
    }
}
