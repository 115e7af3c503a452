package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.BrowserMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

/**
 * Room data access for browser_msg, the browsers' downloads a scan records.
 */
@Dao
public interface BrowserMsgDao {

    @Insert
    void insert(BrowserMsgInfo browserMsgInfo);

    @Delete
    int delete(BrowserMsgInfo browserMsgInfo);

    @Update
    void update(BrowserMsgInfo browserMsgInfo);

    @Query("SELECT * FROM browser_msg ")
    List<BrowserMsgInfo> findQQMsg();

    @Query("SELECT * FROM browser_msg where data_type = :i")
    List<BrowserMsgInfo> findWxDataTypeMsg(int i);

    @Query("SELECT count(1) FROM browser_msg where data_type = :i")
    int findWxDataTypeMsgCount(int i);

    /**
     * i2 is the number of rows skipped and i3 the page size. For example, i2=20 and i3=10 return
     * the 21st to 30th newest rows. A null str makes the LIKE pattern null, so no row matches.
     */
    @Query("SELECT * FROM browser_msg where data_type = :i and file_name like '%' || :str || '%'  order by created_time desc limit :i2,:i3 ")
    Maybe<List<BrowserMsgInfo>> findWxDataTypeMsg(int i, int i2, int i3, String str);

    @Query("SELECT * FROM browser_msg where data_type = :i and file_extend_name in (:strArr) order by created_time desc limit :i2,:i3 ")
    Maybe<List<BrowserMsgInfo>> findWxDataTypeMsgInSync(int i, int i2, int i3, String[] strArr);

    /**
     * Matches on name_md5 alone; data_type plays no part. Returns the first match, or null if
     * none.
     */
    @Query("SELECT * FROM browser_msg where  name_md5= :str  limit 1")
    BrowserMsgInfo findMsgByNameAndDataType(String str);

    /**
     * The Flowable emits again whenever browser_msg changes.
     */
    @Query("SELECT count(1) FROM browser_msg where data_type = :i")
    Flowable<Integer> countDataType(int i);

    @Query("SELECT count(1) FROM browser_msg where data_type = :i and file_extend_name in (:strArr)")
    Flowable<Integer> countDataType(int i, String[] strArr);

    @Query("SELECT count(1) FROM browser_msg")
    Flowable<Integer> countAll();

    /**
     * Oldest first and unpaged, so every matching row comes back at once.
     */
    @Query("SELECT * FROM browser_msg where data_type = :i and file_name like '%' || :str || '%' order by created_time")
    List<BrowserMsgInfo> findWxDataTypeMsg2(int i, String str);

    @Query("SELECT * FROM browser_msg where data_type = :i and file_extend_name in (:strArr) and file_name like '%' || :str || '%' order by created_time ")
    List<BrowserMsgInfo> findWxDataTypeMsgInSync2(int i, String[] strArr, String str);
}
