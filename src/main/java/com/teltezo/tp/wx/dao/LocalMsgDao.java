package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.LocalMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Room data access for local_msg, the phone's own images and videos a scan records.
 */
@Dao
public interface LocalMsgDao {

    @Insert
    void insert(LocalMsgInfo item);

    @Delete
    int delete(LocalMsgInfo item);

    @Update
    void update(LocalMsgInfo item);

    @Query("SELECT * FROM local_msg ")
    List<LocalMsgInfo> findQQMsg();

    @Query("SELECT * FROM local_msg where data_type = :type")
    List<LocalMsgInfo> findWxDataTypeMsg(int type);

    @Query("SELECT count(1) FROM local_msg where data_type = :type")
    int findWxDataTypeMsgCount(int type);

    /**
     * pageCount is a row offset, not a page number. For example, pageCount=40 and size=20 return
     * the 41st to 60th newest rows.
     */
    @Query("SELECT * FROM local_msg where data_type = :type and file_name like '%' || :searchStr || '%'  order by created_time desc limit :pageCount,:size ")
    Maybe<List<LocalMsgInfo>> findWxDataTypeMsg(int type, int pageCount, int size, String searchStr);

    @Query("SELECT * FROM local_msg where data_type = :dataType and file_extend_name in (:extensions) order by created_time desc limit :pageCount,:size ")
    Maybe<List<LocalMsgInfo>> findWxDataTypeMsgInSync(int dataType, int pageCount, int size, String[] extensions);

    /**
     * Looks up by name_md5 only. Returns the first match, or null if none.
     */
    @Query("SELECT * FROM local_msg where  name_md5= :name_md5  limit 1")
    LocalMsgInfo findMsgByNameAndDataType(String name_md5);

    /**
     * Each Flowable emits again whenever local_msg changes.
     */
    @Query("SELECT count(1) FROM local_msg where data_type = :dataType")
    Flowable<Integer> countDataType(int dataType);

    @Query("SELECT count(1) FROM local_msg where data_type = :dataType and file_extend_name in (:extensions)")
    Flowable<Integer> countDataType(int dataType, String[] extensions);

    @Query("SELECT count(1) FROM local_msg")
    Flowable<Integer> countAll();
}
