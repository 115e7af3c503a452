package com.teltezo.tp.wx.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;

/**
 * One DingTalk file found by a scan (row of dingTalk_msg), with the columns of WxMsgInfo.
 */
@Entity(tableName = "dingTalk_msg", indices = {@Index(value = {"name_md5", "data_type"}, unique = true), @Index("created_time")})
public class DingTalkMsgInfo extends WxMsgInfo {
}
