package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.teltezo.tp.wx.bean.BrowserMsgInfo;
import com.teltezo.tp.wx.bean.DingTalkMsgInfo;
import com.teltezo.tp.wx.bean.LocalMsgInfo;
import com.teltezo.tp.wx.bean.QQMsgInfo;
import com.teltezo.tp.wx.bean.WeWorkMsgInfo;
import com.teltezo.tp.wx.bean.WxAccountInfo;
import com.teltezo.tp.wx.bean.WxExportInfo;
import com.teltezo.tp.wx.bean.WxExportMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.wx.bean.WxTransMsgInfo;
import com.teltezo.tp.wx.bean.WxUserInfo;

/**
 * The app's one database; AppDatabase_Impl creates the tables and the DAOs.
 */
@Database(entities = {WxMsgInfo.class, WxAccountInfo.class, WxUserInfo.class, WxExportInfo.class,
        WxExportMsgInfo.class, WxTransMsgInfo.class, QQMsgInfo.class, WeWorkMsgInfo.class,
        DingTalkMsgInfo.class, BrowserMsgInfo.class, LocalMsgInfo.class}, version = 2, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Changing the columns of any entity listed above requires raising the version past 2 and
    // adding a migration where the database is built, or Room refuses to open an existing file.
    // Because exportSchema is false, no schema file records the old layout.
    public abstract WxMsgDao wxMsgDao();

    public abstract WxAccountDao wxAccountDao();

    public abstract WxUserDao wxUserInfoDao();

    public abstract WxExportInfoDao exportInfoDao();

    public abstract WxExportMsgDao exportMsgInfo();

    public abstract WxTransMsgDao transMsgDao();

    public abstract QQMsgDao qqMsgDao();

    public abstract WeWorkMsgDao workMsgDao();

    public abstract DingTalkMsgDao dingTalkMsgDao();

    public abstract BrowserMsgDao browserMsgDao();

    public abstract LocalMsgDao localMsgDao();
}
