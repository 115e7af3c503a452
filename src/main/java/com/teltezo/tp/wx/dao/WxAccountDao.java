package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.teltezo.tp.wx.bean.WxAccountInfo;

import java.util.List;

/**
 * Room data access for wx_account, the WeChat accounts a scan finds.
 */
@Dao
public interface WxAccountDao {

    @Insert
    void insert(WxAccountInfo wxAccountInfo);

    @Query("SELECT * FROM wx_account")
    List<WxAccountInfo> findAll();

    /**
     * SearchWxCore inserts an account only after this returns null. If several rows share an
     * account, the first one is returned.
     */
    @Query("SELECT * FROM wx_account where wx_user_account = :account limit 1")
    WxAccountInfo findWxByAccount(String account);

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM wx_account where id = :id")
    WxAccountInfo findById(int id);
}
