package com.teltezo.tp.wx.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;

/**
 * One QQ file found by a scan (row of qq_msg), with the columns of WxMsgInfo.
 */
@Entity(tableName = "qq_msg", indices = {@Index(value = {"name_md5", "data_type"}, unique = true), @Index("created_time")})
public class QQMsgInfo extends WxMsgInfo {
}
