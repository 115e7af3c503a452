package com.teltezo.tp.wx.util;

import com.teltezo.tp.App;
import com.teltezo.tp.utils.AudioTools;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.bean.WxTransMsgInfo;
import com.teltezo.tp.wx.dao.AppDatabase;

import java.io.File;

/**
 * Turns a voice into a playable mp3 once, off the main thread where the callers can.
 */
public class DealTransMsgRunable {

    /**
     * Converts the voice unless its mp3 is already there, and keeps the mp3's path (the target
     * path, column origin_file_path) and the duration on the item and on its row.
     */
    public static void transFunction(DealLinistener msg) {
        // A voice converts once. A null target, or an mp3 that has since been deleted, converts it
        // again.
        if (msg.getTargetPath() != null && new File(msg.getTargetPath()).exists()) return;
        String mp3 = AudioTools.silkToMp3(msg.getSourcePath());
        // a voice the decoder could not convert keeps no target
        if (mp3 == null || !new File(mp3).exists()) return;
        // When the duration cannot be read, it stays 0 and the mp3 is still kept.
        int duration = 0;
        try {
            duration = AudioTools.getAmrDuration(msg.getSourcePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppDatabase db = App.getMy().getAppDatabase();
        if (msg instanceof WxMsgInfo) {
            WxMsgInfo info = (WxMsgInfo) msg;
            info.setOrigin_file_path(mp3);
            info.setVoice_time(duration);
            // other tables' rows come as WxMsgInfo too (the QQ and work-chat Impls build them):
            // only the wx_msg row of this very file is updated
            WxMsgInfo row = info.getId() != 0 ? db.wxMsgDao().getById(info.getId()) : null;
            // The item itself is written, not the fetched row, so all its fields overwrite the
            // row. A null file_path on the item throws here.
            if (row != null && info.getFile_path().equals(row.getFile_path())) db.wxMsgDao().update(info);
        } else if (msg instanceof WxExportMsgInfo) {
            WxExportMsgInfo info = (WxExportMsgInfo) msg;
            info.setOrigin_file_path(mp3);
            info.setVoice_time(duration);
            // An id of 0 means the item has no row; only the item itself is updated.
            if (info.getId() != 0) db.exportMsgInfo().update(info);
        } else if (msg instanceof WxTransMsgInfo) {
            WxTransMsgInfo info = (WxTransMsgInfo) msg;
            info.setOrigin_file_path(mp3);
            info.setVoice_time(duration);
            if (info.getId() != 0) db.transMsgDao().update(info);
        }
    }

    /**
     * Prepares an exported voice's mp3, so that merging and sharing the export find it ready. The
     * note is the export's desc, which the export row already holds.
     */
    public static void transExportFunction(DealLinistener msg, String note) {
        // The note is not used, so this converts exactly as transFunction does.
        transFunction(msg);
    }
}
