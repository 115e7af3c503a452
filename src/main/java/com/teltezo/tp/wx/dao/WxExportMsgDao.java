/*
 * Declares the persistence operations on the wx_export_msg table for WxExportMsgInfo rows. It
 * offers single-row insert, delete and update, three paged reads scoped to one export_id that
 * return a deferred Maybe, and one blocking paged read by name_md5. The SQL column names here must
 * match the names the implementing class looks up on each cursor.
 */
package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.WxExportMsgInfo;

import io.reactivex.Maybe;

import java.util.List;

/**
 * 数据库  微信导出消息
 */
@Dao
public interface WxExportMsgDao {
    /**
     * Runs as INSERT OR ABORT, so a key or constraint clash throws instead of replacing the
     * existing row.
     */
    @Insert
    public void insert(WxExportMsgInfo info);

    /**
     * Returns how many rows matched the entity's id; 0 means nothing was removed.
     */
    @Delete
    public int delete(WxExportMsgInfo info);

    @Update
    public void update(WxExportMsgInfo info);

    /**
     * 获取 导出的消息
     */
    @Query("SELECT * FROM wx_export_msg where export_id = :exportId order by created_time  limit :offset,:limit  ")
    public Maybe<List<WxExportMsgInfo>> findWxMsg(int exportId, int offset, int limit);

    /**
     * Newest first, unlike findWxMsg; a null fileTag matches no row because file_tag = NULL is
     * never true.
     */
    @Query("SELECT * FROM wx_export_msg where export_id = :exportId and file_tag= :fileTag order by created_time desc  limit :offset,:limit  ")
    public Maybe<List<WxExportMsgInfo>> findWxMsgTag(int exportId, String fileTag, int offset, int limit);

    /**
     * fileName is matched as a substring anywhere in file_name, and it is the last argument
     * although the SQL uses it before offset.
     */
    @Query("SELECT * FROM wx_export_msg where export_id = :exportId and file_tag= :fileTag " +
            "and file_name like '%' || :fileName || '%' order by created_time desc  limit :offset,:limit  ")
    public Maybe<List<WxExportMsgInfo>> findWxMsgFileTag(int exportId, String fileTag, int offset, int limit,String fileName);


    // 为了判断md5
    @Query("SELECT * FROM wx_export_msg where name_md5 = :md5 order by created_time  limit :offset,:limit  ")
    public List<WxExportMsgInfo> findWxMsgMd5(String md5, int offset, int limit);
}
