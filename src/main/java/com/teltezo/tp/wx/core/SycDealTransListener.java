package com.teltezo.tp.wx.core;

import com.teltezo.tp.App;
import com.teltezo.tp.utils.AudioTools;
import com.teltezo.tp.wx.bean.WxMsgInfo;

/**
 * Deals with each file SearchWxCore finds, on the scan's thread: a file not yet in wx_msg is
 * recorded there, a voice with its duration.
 */
public class SycDealTransListener {

    private final App app;

    public SycDealTransListener(App app) {
        this.app = app;
    }

    public void deal(WxMsgInfo info) {
        // A file already recorded with the same name_md5 and data type is left alone.
        if (app.getAppDatabase().wxMsgDao().findMsgByNameAndDataType(info.getName_md5(), info.getData_type()) != null) {
            return;
        }
        if (info.getData_type() == 2) {
            // A failed duration read is only logged. The voice is still saved, without a duration.
            try {
                info.setVoice_time(AudioTools.getAmrDuration(info.getFile_path()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        FolderScan.save(info, info.getData_type());
    }
}
