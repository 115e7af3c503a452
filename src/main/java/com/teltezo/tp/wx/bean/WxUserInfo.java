package com.teltezo.tp.wx.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * A contact of a WeChat account (row of wx_users).
 */
@Entity(tableName = "wx_users", indices = {@Index(value = "wx_user_account", unique = true), @Index("created_time")})
public class WxUserInfo {
    // A new row keeps id 0 so that Room assigns the next one on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;
    // Unique, and no column names the owning account, so a contact shared by two accounts has one
    // row.
    private String wx_user_account;
    private String wx_user_alias;
    private String wx_user_avater;
    // Same columns as WxAccountInfo.
    private String origin_file_path;
    private String file_name;
    private long created_time;
    private long update_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWx_user_account() {
        return wx_user_account;
    }

    public void setWx_user_account(String wx_user_account) {
        this.wx_user_account = wx_user_account;
    }

    public String getWx_user_alias() {
        return wx_user_alias;
    }

    public void setWx_user_alias(String wx_user_alias) {
        this.wx_user_alias = wx_user_alias;
    }

    public String getWx_user_avater() {
        return wx_user_avater;
    }

    public void setWx_user_avater(String wx_user_avater) {
        this.wx_user_avater = wx_user_avater;
    }

    public String getOrigin_file_path() {
        return origin_file_path;
    }

    public void setOrigin_file_path(String origin_file_path) {
        this.origin_file_path = origin_file_path;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
