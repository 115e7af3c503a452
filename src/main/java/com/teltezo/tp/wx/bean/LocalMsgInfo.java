package com.teltezo.tp.wx.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;

/**
 * One phone file found by a scan (row of local_msg), with the columns of WxMsgInfo.
 */
@Entity(tableName = "local_msg", indices = {@Index(value = {"name_md5", "data_type"}, unique = true), @Index("created_time")})
public class LocalMsgInfo extends WxMsgInfo {
}
