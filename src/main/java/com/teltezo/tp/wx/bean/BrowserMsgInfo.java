package com.teltezo.tp.wx.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;

/**
 * One browser file found by a scan (row of browser_msg), with the columns of WxMsgInfo.
 */
@Entity(tableName = "browser_msg", indices = {@Index(value = {"name_md5", "data_type"}, unique = true), @Index("created_time")})
public class BrowserMsgInfo extends WxMsgInfo {
}
