package com.teltezo.tp.wx.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

/**
 * One export (export_type 0) or merge (export_type 1) record (row of wx_audio_export); total_size counts its messages.
 */
@Entity(tableName = "wx_audio_export", indices = {@Index("export_alias"), @Index("update_time")})
public class WxExportInfo {
    // A new row keeps id 0 so that Room assigns the next one on insert.
    @PrimaryKey(autoGenerate = true)
    private int id;
    // Indexed but not unique, so several records may share an alias.
    private String export_alias;
    private long created_time;
    private int platform;
    private int export_type;
    private String desc;
    // A count of messages, not of bytes.
    private int total_size;
    // This table indexes update_time, not created_time as the message tables do.
    private long update_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getExport_alias() {
        return export_alias;
    }

    public void setExport_alias(String export_alias) {
        this.export_alias = export_alias;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getExport_type() {
        return export_type;
    }

    public void setExport_type(int export_type) {
        this.export_type = export_type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTotal_size() {
        return total_size;
    }

    public void setTotal_size(int total_size) {
        this.total_size = total_size;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }
}
