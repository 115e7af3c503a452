package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.WeWorkMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Room data access for we_work_msg, the work chat files a scan records.
 */
@Dao
public interface WeWorkMsgDao {

    @Insert
    void insert(WeWorkMsgInfo msgInfo);

    @Delete
    int delete(WxMsgInfo wxMsgInfo);

    @Update
    void update(WeWorkMsgInfo wxMsgInfo);

    @Query("SELECT * FROM we_work_msg where data_type = :type and file_extend_name in (:fileExtendName) and file_name like '%' || :fileName || '%' order by created_time ")
    List<WxMsgInfo> findWxDataTypeMsgInSync2(int type, String[] fileExtendName, String fileName);

    /**
     * Oldest first and unpaged, so the whole match comes back in one list.
     */
    @Query("SELECT * FROM we_work_msg where data_type = :type and file_name like '%' || :fileName || '%' order by created_time")
    List<WxMsgInfo> findWxDataTypeMsg2(int type, String fileName);

    @Query("SELECT * FROM we_work_msg ")
    List<WxMsgInfo> findQQMsg();

    @Query("SELECT * FROM we_work_msg where data_type = :type")
    List<WxMsgInfo> findWxDataTypeMsg(int type);

    @Query("SELECT count(1) FROM we_work_msg where data_type = :type")
    int findWxDataTypeMsgCount(int type);

    /**
     * offset is the number of rows skipped and limit the page size. For example, offset=0 and
     * limit=50 return the 50 newest rows.
     */
    @Query("SELECT * FROM we_work_msg where data_type = :type and file_name like '%' || :fileName || '%'  order by created_time desc limit :offset,:limit ")
    Maybe<List<WxMsgInfo>> findWxDataTypeMsg(int type, int offset, int limit, String fileName);

    @Query("SELECT * FROM we_work_msg where data_type = :type and file_extend_name in (:fileExtendName) order by created_time desc limit :offset,:limit ")
    Maybe<List<WxMsgInfo>> findWxDataTypeMsgInSync(int type, int offset, int limit, String[] fileExtendName);

    /**
     * Looks up by name_md5 only; data_type plays no part. Returns null if none matches.
     */
    @Query("SELECT * FROM we_work_msg where  name_md5= :name_md5  limit 1")
    WxMsgInfo findMsgByNameAndDataType(String name_md5);

    /**
     * Emits again whenever we_work_msg changes.
     */
    @Query("SELECT count(1) FROM we_work_msg where data_type = :type")
    Flowable<Integer> countDataType(int type);

    @Query("SELECT count(1) FROM we_work_msg where data_type = :type and file_extend_name in (:fileExtendName)")
    Flowable<Integer> countDataType(int type, String[] fileExtendName);

    @Query("SELECT count(1) FROM we_work_msg")
    Flowable<Integer> countAll();
}
