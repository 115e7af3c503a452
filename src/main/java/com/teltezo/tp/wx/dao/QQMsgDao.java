package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.QQMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Room data access for qq_msg, the QQ files a scan records.
 */
@Dao
public interface QQMsgDao {

    @Insert
    void insert(QQMsgInfo msgInfo);

    @Delete
    int delete(QQMsgInfo msgInfo);

    @Update
    void update(QQMsgInfo msgInfo);

    @Query("SELECT * FROM qq_msg ")
    List<QQMsgInfo> findQQMsg();

    @Query("SELECT * FROM qq_msg where data_type = :dataType")
    List<QQMsgInfo> findWxDataTypeMsg(int dataType);

    /**
     * Oldest first and unpaged, so the whole match comes back in one list.
     */
    @Query("SELECT * FROM qq_msg where data_type = :dataType and file_name like '%' || :fileName || '%' order by created_time")
    List<QQMsgInfo> findWxDataTypeMsg2(int dataType, String fileName);

    @Query("SELECT count(1) FROM qq_msg where data_type = :dataType")
    int findWxDataTypeMsgCount(int dataType);

    /**
     * end is bound as the offset and start as the row count. For example, end=30 and start=15 skip
     * the 30 newest rows and return the next 15.
     */
    @Query("SELECT * FROM qq_msg where data_type = :dataType   order by created_time desc limit :end,:start ")
    Maybe<List<QQMsgInfo>> findWxDataTypeMsg(int dataType, int end, int start);

    @Query("SELECT * FROM qq_msg where data_type = :dataType  and file_name like '%' || :fileName || '%' order by created_time desc limit :end,:start ")
    Maybe<List<QQMsgInfo>> findWxFileDataTypeMsg(int dataType, int end, int start, String fileName);

    /**
     * Same query as findWxFileDataTypeMsg, but it returns a plain list and runs on the calling
     * thread.
     */
    @Query("SELECT * FROM qq_msg where data_type = :dataType  and file_name like '%' || :fileName || '%' order by created_time desc limit :end,:start ")
    List<QQMsgInfo> findWxFileDataTypeMsg2(int dataType, int end, int start, String fileName);

    @Query("SELECT * FROM qq_msg where data_type = :dataType and file_extend_name in (:fileExtendName) order by created_time desc limit :end,:start ")
    Maybe<List<QQMsgInfo>> findWxDataTypeMsgInSync(int dataType, int end, int start, String[] fileExtendName);

    @Query("SELECT * FROM qq_msg where data_type = :dataType and file_extend_name in (:fileExtendName) and file_name like '%' || :fileName || '%' order by created_time ")
    List<QQMsgInfo> findWxDataTypeMsgInSync2(int dataType, String[] fileExtendName, String fileName);

    /**
     * Emits again whenever qq_msg changes.
     */
    @Query("SELECT count(1) FROM qq_msg where data_type = :dataType")
    Flowable<Integer> countDataType(int dataType);

    @Query("SELECT count(1) FROM qq_msg where data_type = :dataType and file_extend_name in (:extend)")
    Flowable<Integer> countDataType(int dataType, String[] extend);
}
