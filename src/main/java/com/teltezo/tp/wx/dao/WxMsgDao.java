package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.WxMsgInfo;
import com.teltezo.tp.ui.bean.WxUserGroupBy;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Room data access for wx_msg, the WeChat files a scan records.
 */
@Dao
public interface WxMsgDao {

    @Insert
    void insert(WxMsgInfo user);

    /**
     * Returns the number of rows deleted, which is 0 when no row has this id.
     */
    @Delete
    int delete(WxMsgInfo user);

    @Update
    void update(WxMsgInfo user);

    @Query("SELECT * FROM wx_msg ")
    List<WxMsgInfo> findWxMsg();

    @Query("SELECT * FROM wx_msg where data_type = :dataType")
    List<WxMsgInfo> findWxDataTypeMsg(int dataType);

    @Query("SELECT count(1) FROM wx_msg where data_type = :dataType")
    int findWxDataTypeMsgCount(int dataType);

    @Query("SELECT * FROM wx_msg where id = :id")
    WxMsgInfo getById(int id);

    /**
     * A substring match on file_name. An empty key matches every non-null name, % and _ in the key
     * act as wildcards, and a null key matches nothing. "end" is a row count, not an end index. An
     * empty Type array matches no row.
     */
    @Query("SELECT * FROM wx_msg where data_type = :dataType and file_extend_name in (:Type) and file_name like '%' || :searchKey || '%' order by created_time desc limit :offset,:end ")
    Maybe<List<WxMsgInfo>> findWxDataTypeMsgIn(int dataType, int offset, int end, String[] Type, String searchKey);

    @Query("SELECT * FROM wx_msg where data_type = :dataType and file_extend_name in (:Type) and file_name like '%' || :searchKey || '%' order by created_time desc limit :offset,:end ")
    List<WxMsgInfo> findWxDataTypeMsgIn2(int dataType, int offset, int end, String[] Type, String searchKey);

    /**
     * Both time bounds are inclusive, and rows come in no set order and without a limit.
     */
    @Query("SELECT * FROM wx_msg where data_type = :dataType and file_extend_name in (:Type)  and created_time>= :start and created_time <= :end  ")
    List<WxMsgInfo> findTimeWxDataTypeMsgIn(int dataType, long start, long end, String[] Type);

    /**
     * Rows whose file_extend_name is NULL are left out too, because "NULL not in (...)" is not
     * true. An empty Type array matches every row with an extension.
     */
    @Query("SELECT * FROM wx_msg where data_type = :dataType and file_extend_name not in (:Type) order by created_time desc limit :offset,:end ")
    List<WxMsgInfo> findWxDataTypeMsgOntIn(int dataType, int offset, int end, String[] Type);

    @Query("SELECT * FROM wx_msg where data_type = :dataType and file_extend_name not in (:Type)  and created_time>= :start and created_time <= :end ")
    List<WxMsgInfo> findTimeMsgAll(int dataType, long start, long end, String[] Type);

    @Query("SELECT * FROM wx_msg where  data_type = :dataType and file_extend_name in (:Type) order by created_time desc limit :offset,:end ")
    Maybe<List<WxMsgInfo>> findWxDataTypeMsgInSync(int dataType, int offset, int end, String[] Type);

    @Query("SELECT * FROM wx_msg where  data_type = :dataType  order by created_time desc limit :offset,:end ")
    Maybe<List<WxMsgInfo>> findWxDataTypeMsgInSyncCache(int dataType, int offset, int end);

    @Query("SELECT * FROM wx_msg where  data_type = :dataType and file_type in (:Type) and file_name like '%' || :searchKey || '%' order by created_time desc limit :offset,:end ")
    Maybe<List<WxMsgInfo>> findWxDataTypeMsgInSync(int dataType, int[] Type, int offset, int end, String searchKey);

    @Query("SELECT * FROM wx_msg where  data_type = :dataType and file_name like '%' || :searchKey || '%'  order by created_time desc limit :offset,:end ")
    Maybe<List<WxMsgInfo>> findWxDataTypeMsgAll(int dataType, int offset, int end, String searchKey);

    @Query("SELECT * FROM wx_msg where  data_type = :dataType and file_name like '%' || :searchKey || '%'  order by created_time desc limit :offset,:end ")
    List<WxMsgInfo> findWxDataTypeMsgAll2(int dataType, int offset, int end, String searchKey);

    /**
     * Counts one account's rows for each file_user, skips rows with a null file_user, and puts the
     * most frequent first. The column names must match WxUserGroupBy's fields.
     */
    @Query("SELECT wx_user,file_user,count(1) as cnt FROM wx_msg where wx_user = :wxUser and file_user is not null group by file_user order by cnt desc ")
    Maybe<List<WxUserGroupBy>> groupByWxUser(String wxUser);

    @Query("SELECT *  FROM wx_msg where file_user = :fileUser and data_type = 2 order by created_time desc ")
    List<WxMsgInfo> findByFileUserAudio(String fileUser);

    @Query("SELECT * FROM wx_msg where wx_user =:wxUser and  data_type = :dataType  order by created_time desc limit :offset,:end ")
    Maybe<List<WxMsgInfo>> findWxAudioDataTypeMsgInSync(String wxUser, int dataType, int offset, int end);

    /**
     * start is the upper and end the lower bound. For example, start 200 and end 100 select times
     * 100 to 200, while start below end selects nothing. Rows with equal times are ordered by
     * update_time.
     */
    @Query("SELECT * FROM wx_msg where wx_user =:wxUser and  data_type = :dataType and created_time <= :start and  created_time>=:end  order by created_time desc,update_time desc limit :offset,:end_s ")
    Maybe<List<WxMsgInfo>> findWxAudioDataTypeMsgInSync(String wxUser, int dataType, long start, long end, int offset, int end_s);

    @Query("SELECT * FROM wx_msg where file_user =:fileUser and  data_type = :dataType  order by created_time desc limit :offset,:end ")
    Maybe<List<WxMsgInfo>> findWxByUser(String fileUser, int dataType, int offset, int end);

    @Query("SELECT * FROM wx_msg where wx_user =:wxUser and file_user =:fileUser and  data_type = :dataType  order by created_time desc limit :offset,:end ")
    Maybe<List<WxMsgInfo>> findWxByUser(String wxUser, String fileUser, int dataType, int offset, int end);

    /**
     * The account's most recently updated row, or null when it has none.
     */
    @Query("SELECT * FROM wx_msg where wx_user = :wxUser order by update_time desc limit 1")
    WxMsgInfo findWxMsgLastScanTime(String wxUser);

    @Query("SELECT * FROM wx_msg where data_type = :dataType order by created_time desc limit 1")
    WxMsgInfo findCacheMaxTime(int dataType);

    /**
     * SQLite returns one row for each (wx_user, data_type) pair, taking the other columns from any
     * one row of that group.
     */
    @Query("SELECT * FROM wx_msg group by wx_user,data_type")
    List<WxMsgInfo> totalInfo();

    @Query("SELECT * FROM wx_msg where  name_md5= :nameMd5 and  data_type = :dataType limit 1")
    WxMsgInfo findMsgByNameAndDataType(String nameMd5, int dataType);

    /**
     * The sum over no rows is SQL NULL, not 0. The Flowables here query again whenever wx_msg
     * changes.
     */
    @Query("SELECT sum(file_size) FROM wx_msg where data_type = :data_type")
    Flowable<Long> sumDataType(int data_type);

    @Query("SELECT count(1) FROM wx_msg where data_type = :data_type")
    Flowable<Integer> countDataType(int data_type);

    @Query("SELECT count(1) FROM wx_msg")
    Flowable<Integer> countAll();

    /**
     * count always yields one row, so the result is 0 rather than null for an unknown account.
     */
    @Query("SELECT count(1) FROM wx_msg where wx_user = :wxUser and data_type =:dataType")
    Integer countAllByAccount(String wxUser,int dataType);

    @Query("SELECT count(1) FROM wx_msg where data_type = :data_type and file_extend_name in (:Type)")
    Flowable<Integer> countDataType(int data_type, String[] Type);
}
