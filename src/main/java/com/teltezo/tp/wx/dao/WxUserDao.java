package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.teltezo.tp.wx.bean.WxUserInfo;

import java.util.List;

/**
 * Room data access for the wx_user table.
 */
@Dao
public interface WxUserDao {
    @Insert
    void insert(WxUserInfo wxUserInfo);

    @Delete
    void delete(WxUserInfo wxUserInfo);

    @Update
    void update(WxUserInfo wxUserInfo);

    @Query("select * from wx_user")
    List<WxUserInfo> findAll();

    /**
     * Returns null when no user has this saccount; if several match, one of them is returned.
     */
    @Query("select * from wx_user where saccount=:account")
    WxUserInfo findWxByAccount(String account);

}
