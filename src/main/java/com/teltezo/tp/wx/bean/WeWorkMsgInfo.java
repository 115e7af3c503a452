package com.teltezo.tp.wx.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;

/**
 * One work chat file found by a scan (row of we_work_msg), with the columns of WxMsgInfo.
 */
@Entity(tableName = "we_work_msg", indices = {@Index(value = {"name_md5", "data_type"}, unique = true), @Index("created_time")})
public class WeWorkMsgInfo extends WxMsgInfo {
}
