package com.teltezo.tp.wx.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import com.teltezo.tp.wx.util.DealLinistener;

/**
 * One WeChat file found by a scan (row of wx_msg); the other sources' rows share its columns.
 */
@Entity(tableName = "wx_msg", indices = {@Index(value = {"name_md5", "data_type"}, unique = true), @Index("created_time")})
public class WxMsgInfo implements DealLinistener {
    // Subclasses inherit these fields, so every source's table has the same columns and the same
    // id rule.
    @PrimaryKey(autoGenerate = true)
    private int id;
    // MD5Util.MD516 of file_path (FolderScan.fill); with data_type it forms the unique key, so
    // rescanning the same path saves nothing new.
    private String name_md5;
    // The account's folder name, as in wx_account.wx_user_account.
    private String wx_user;
    // FolderScan.save sets it to data_type, except that 1 becomes 3.
    private int file_type;
    // Set by the scans: 1 other file, 2 voice, 4 image, 5 video.
    private int data_type;
    // For a file read through the Android/data tree grant, this is the encoded document path.
    private String file_path;
    private String file_tag;
    // The converted copy that getTargetPath returns; null until conversion.
    private String origin_file_path;
    private String file_name;
    private long file_size;
    private int voice_time;
    private String thumbnail;
    // The first folder below the scanned one, or null for the scanned folder's own files.
    private String file_user;
    private String origin_file_md5;
    private String file_extend_name;
    // The scan sets both times to the file's last modification.
    private long created_time;
    private long update_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName_md5() {
        return name_md5;
    }

    public void setName_md5(String name_md5) {
        this.name_md5 = name_md5;
    }

    public String getWx_user() {
        return wx_user;
    }

    public void setWx_user(String wx_user) {
        this.wx_user = wx_user;
    }

    public int getFile_type() {
        return file_type;
    }

    public void setFile_type(int file_type) {
        this.file_type = file_type;
    }

    public int getData_type() {
        return data_type;
    }

    public void setData_type(int data_type) {
        this.data_type = data_type;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getFile_tag() {
        return file_tag;
    }

    public void setFile_tag(String file_tag) {
        this.file_tag = file_tag;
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

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public int getVoice_time() {
        return voice_time;
    }

    public void setVoice_time(int voice_time) {
        this.voice_time = voice_time;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getFile_user() {
        return file_user;
    }

    public void setFile_user(String file_user) {
        this.file_user = file_user;
    }

    public String getOrigin_file_md5() {
        return origin_file_md5;
    }

    public void setOrigin_file_md5(String origin_file_md5) {
        this.origin_file_md5 = origin_file_md5;
    }

    public String getFile_extend_name() {
        return file_extend_name;
    }

    public void setFile_extend_name(String file_extend_name) {
        this.file_extend_name = file_extend_name;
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

    /**
     * The file as found on storage.
     */
    @Override
    public String getSourcePath() {
        return file_path;
    }

    /**
     * The converted, playable copy, or null while the file has not been converted.
     */
    @Override
    public String getTargetPath() {
        return origin_file_path;
    }
}
