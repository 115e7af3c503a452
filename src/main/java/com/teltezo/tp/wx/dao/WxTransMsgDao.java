/*
 * Declares the Room operations on wx_transfer_msg rows held as WxTransMsgInfo: single-object
 * insert, delete and update keyed by the row id, a paged listing ordered by update_time newest
 * first, and a lookup of the latest row for a name_md5.
 */
package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.WxTransMsgInfo;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface WxTransMsgDao {

    @Insert
    void insert(WxTransMsgInfo wxTransMsgInfo);

    @Delete
    int delete(WxTransMsgInfo wxTransMsgInfo);

    @Update
    void update(WxTransMsgInfo wxTransMsgInfo);

    /**
     * offset counts the rows skipped and count caps the page size; the Flowable emits again after
     * each change to the table.
     */
    @Query("SELECT * FROM wx_transfer_msg  order by update_time desc limit :offset,:count  ")
    Flowable<List<WxTransMsgInfo>> findWxMsg(int offset, int count);

    @Query("SELECT * FROM wx_transfer_msg  where name_md5 =:nameMd5  order by update_time desc limit 1")
    WxTransMsgInfo findByMd5(String nameMd5);

}
