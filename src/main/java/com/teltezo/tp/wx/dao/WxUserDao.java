/*
 * Declares Room operations on WxUserInfo rows in wx_users: insert, delete and update of a single
 * object, a read of the whole table, and a lookup by wx_user_account.
 */
package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.WxUserInfo;

import java.util.List;

/**
 * Room data access for the wx_users table.
 */
@Dao
public interface WxUserDao {
    @Insert
    void insert(WxUserInfo wxUserInfo);

    @Delete
    void delete(WxUserInfo wxUserInfo);

    @Update
    void update(WxUserInfo wxUserInfo);

    /**
     * Returns every row with no ordering or paging; an empty table gives an empty list.
     */
    @Query("SELECT * FROM wx_users")
    List<WxUserInfo> findAll();

    /**
     * Returns null when no user has this wx_user_account.
     */
    @Query("SELECT * FROM wx_users where wx_user_account = :account limit 1")
    WxUserInfo findWxByAccount(String account);

}
