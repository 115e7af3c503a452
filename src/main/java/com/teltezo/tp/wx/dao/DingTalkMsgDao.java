package com.teltezo.tp.wx.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.teltezo.tp.wx.bean.DingTalkMsgInfo;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Room data access for dingTalk_msg, the DingTalk files a scan records.
 */
@Dao
public interface DingTalkMsgDao {

    @Insert
    void insert(DingTalkMsgInfo msgInfo);

    @Delete
    int delete(DingTalkMsgInfo msgInfo);

    @Query("SELECT * FROM dingTalk_msg")
    List<DingTalkMsgInfo> findDingMsg();

    @Query("SELECT * FROM dingTalk_msg where data_type = :dataType")
    List<DingTalkMsgInfo> findWxDataTypeMsg(int dataType);

    /**
     * currentCount is the number of rows skipped and count the page size. For example, 0 and 20
     * return the 20 newest rows.
     */
    @Query("SELECT * FROM dingTalk_msg where data_type = :dataType   order by created_time desc limit :currentCount,:count ")
    Maybe<List<DingTalkMsgInfo>> findWxDataTypeMsg(int dataType, int currentCount, int count);

    /**
     * A null fileName matches no row, because concatenating null yields null.
     */
    @Query("SELECT * FROM dingTalk_msg where data_type = :dataType  and file_name like '%' || :fileName || '%' order by created_time desc limit :currentCount,:count ")
    Maybe<List<DingTalkMsgInfo>> findWxFileDataTypeMsg(int dataType, int currentCount, int count, String fileName);

    @Query("SELECT count(1) FROM dingTalk_msg where data_type = :dataType")
    int findWxDataTypeMsgCount(int dataType);

    @Query("SELECT * FROM dingTalk_msg where data_type = :dataType and file_extend_name in (:extendList) order by created_time desc limit :currentCount,:count ")
    Maybe<List<DingTalkMsgInfo>> findWxDataTypeMsgInSync(int dataType, int currentCount, int count, String[] extendList);

    /**
     * Filters on file_type instead of the extension list used by the overload above.
     */
    @Query("SELECT * FROM dingTalk_msg where data_type = :dataType and file_type =:type order by created_time desc limit :currentCount,:count ")
    Maybe<List<DingTalkMsgInfo>> findWxDataTypeMsgInSync(int dataType, int currentCount, int count, int type);

    /**
     * Oldest first and unpaged, unlike the paged queries above, which return newest first.
     */
    @Query("SELECT * FROM dingTalk_msg where data_type = :dataType and file_name like '%' || :fileName || '%' order by created_time")
    List<DingTalkMsgInfo> findWxDataTypeMsg2(int dataType, String fileName);

    @Query("SELECT * FROM dingTalk_msg where data_type = :dataType and file_extend_name in (:extendList) and file_name like '%' || :fileName || '%' order by created_time ")
    List<DingTalkMsgInfo> findWxDataTypeMsgInSync2(int dataType, String[] extendList, String fileName);
}
