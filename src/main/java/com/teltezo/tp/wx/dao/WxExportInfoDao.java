package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.WxExportInfo;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Room data access for wx_audio_export, the export (type 0) and merge (type 1) records.
 */
@Dao
public interface WxExportInfoDao {

    /**
     * Returns the new row's id, which the exported messages keep as their export_id.
     */
    @Insert
    long insert(WxExportInfo info);

    @Update
    void update(WxExportInfo info);

    @Delete
    void delete(WxExportInfo info);

    @Query("SELECT * FROM wx_audio_export where id = :id")
    WxExportInfo findById(int id);

    /**
     * Returns the first match or null. A null alias binds NULL, and "= NULL" is never true in
     * SQLite, so a null alias always gives null.
     */
    @Query("SELECT * FROM wx_audio_export where export_type = :exportType and export_alias = :alias limit 1")
    WxExportInfo findByAlias(int exportType, String alias);

    /**
     * SQLite reads "limit a,b" as skip a rows, then return up to b, newest update_time first.
     */
    @Query("SELECT * FROM wx_audio_export where platform = :platform and export_type = :type order by update_time desc limit :offset,:limit")
    Maybe<List<WxExportInfo>> findAll(int platform, int type, int offset, int limit);
}
