package com.teltezo.tp.ui.adapter.file;

import android.view.View;
import android.widget.ImageView;

import cn.velmevio.wxwj.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gb.bind.adapter.GBBaseBindAdapter;
import com.gb.bind.annotations.BindItem;
import com.teltezo.tp.ui.adapter.bean.WxFileAdapterEntity;
import com.teltezo.tp.wx.bean.DocFileTypeCacl;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import java.io.File;
import java.util.List;

/**
 * Image and video grid by day: the day header of the document list, then one cell per file with
 * its thumbnail, a video mark and a check box.
 */
public class WxImageFileMsgAdapter extends GBBaseBindAdapter<WxFileAdapterEntity, BaseViewHolder> {

    public WxImageFileMsgAdapter(List<WxFileAdapterEntity> data) {
        super(data);
    }

    @BindItem(layout = R.layout.item_file_date, type = 0)
    public void date(BaseViewHolder helper, WxFileAdapterEntity item) {
        // Shares the document header, so a day check posts WxVoiceAdapterCheckDateEvent.
        WxFileMsgAdapter.bindDate(helper, item);
    }

    @BindItem(layout = R.layout.item_image_msg, type = 1)
    public void image(BaseViewHolder helper, WxFileAdapterEntity item) {
        WxMsgInfo msg = (WxMsgInfo) item.value;
        ImageView imageView = helper.getView(R.id.iv_image);
        // The thumbnail is loaded from the local file_path.
        Glide.with(imageView).load(new File(msg.getFile_path())).into(imageView);
        // Type 6 shows the video mark; set both ways so recycled cells reset.
        helper.getView(R.id.tv_video).setVisibility(DocFileTypeCacl.caclType(msg) == 6 ? View.VISIBLE : View.GONE);
        WxFileMsgAdapter.bindCheck(helper, item);
    }
}
