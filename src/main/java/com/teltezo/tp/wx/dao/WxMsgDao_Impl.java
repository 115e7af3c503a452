/*
 * Stores WxMsgInfo records in the wx_msg SQLite table through Room and reads them back, either as
 * whole rows, as counts and sums, or as per-file_user group counts. Each write method takes one
 * object and runs its adapter inside its own transaction. Each read method binds its arguments
 * into a pooled RoomSQLiteQuery, then turns cursor columns into objects by name. Some reads run at
 * once on the caller's thread and release their statement in a finally block. Others return a
 * Maybe or Flowable whose callable holds the bound statement, runs the query on each subscription,
 * and frees the statement only when the callable is finalized. Every method goes through the one
 * RoomDatabase given to the constructor, so they all see the same connection pool and the same
 * table-invalidation tracking.
 */
package com.teltezo.tp.wx.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.teltezo.tp.ui.bean.WxUserGroupBy;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements WxMsgDao by hand-written SQL strings, so any change to the WxMsgInfo columns must be
 * repeated in the three adapters, in every SELECT * mapping block and in every column-name lookup.
 * Synchronous methods run on the caller's thread, where Room's query and transaction calls refuse
 * the main thread unless the database allows main-thread queries. The Rx methods push that work to
 * whichever scheduler subscribes.
 */
public class WxMsgDao_Impl implements WxMsgDao {
  /**
   * The single database every statement and transaction runs against. The write adapters and the
   * Flowable queries also register with it, which is how a write through insert, update or delete
   * makes the Flowables re-run their queries.
   */
  private final RoomDatabase __db;

  /**
   * Owns the INSERT statement and the column binding for new rows. Room compiles its SQL once and
   * reuses the compiled statement while it is not in use, so createQuery and bind must list the
   * same seventeen columns in the same order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWxMsgInfo;

  /**
   * Deletes by primary key only: bind reads nothing from the object except its id, so any other
   * field values are ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWxMsgInfo;

  /**
   * Rewrites every column of the row whose id matches, so a partly filled WxMsgInfo overwrites the
   * stored values with its own nulls and zeros rather than merging them.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWxMsgInfo;

  /**
   * Builds the three write adapters against the given database. They only prepare SQL text and
   * binding logic here; no statement is run until insert, update or delete calls them.
   */
  public WxMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWxMsgInfo = new EntityInsertionAdapter<WxMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // The id goes through nullif(?, 0), so an object whose id is 0 is inserted with a NULL key
        // and the database assigns one, while any other id is used as given. OR ABORT means a
        // constraint clash, such as reusing an existing id, aborts this statement with an
        // exception instead of replacing the row.
        return "INSERT OR ABORT INTO `wx_msg`(`id`,`name_md5`,`wx_user`,`file_type`,`data_type`,`file_path`,`file_tag`,`origin_file_path`,`file_name`,`file_size`,`voice_time`,`thumbnail`,`file_user`,`origin_file_md5`,`file_extend_name`,`created_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxMsgInfo value) {
        // Positions 1 to 17 follow the column list of the INSERT text exactly; moving one binding
        // without moving its column would store values in the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        // SQLite bindString does not accept null, so each String field is checked and bound as SQL
        // NULL when absent. Numeric fields need no check because their getters return primitives.
        if (value.getName_md5() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName_md5());
        }
        if (value.getWx_user() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWx_user());
        }
        // Primitive fields are always bound, so a field never set on the object is stored as 0
        // rather than NULL. file_size, created_time and update_time go through bindLong as longs;
        // the int fields widen to long.
        stmt.bindLong(4, value.getFile_type());
        stmt.bindLong(5, value.getData_type());
        if (value.getFile_path() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile_path());
        }
        if (value.getFile_tag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile_tag());
        }
        if (value.getOrigin_file_path() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrigin_file_path());
        }
        if (value.getFile_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFile_name());
        }
        stmt.bindLong(10, value.getFile_size());
        stmt.bindLong(11, value.getVoice_time());
        if (value.getThumbnail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbnail());
        }
        if (value.getFile_user() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFile_user());
        }
        if (value.getOrigin_file_md5() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrigin_file_md5());
        }
        if (value.getFile_extend_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFile_extend_name());
        }
        stmt.bindLong(16, value.getCreated_time());
        stmt.bindLong(17, value.getUpdate_time());
      }
    };
    this.__deletionAdapterOfWxMsgInfo = new EntityDeletionOrUpdateAdapter<WxMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. Deleting an object whose id is not in the table changes no rows and
        // raises no error; the returned count is then 0.
        return "DELETE FROM `wx_msg` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxMsgInfo value) {
        // Only placeholder 1 exists in the DELETE text, so only the id is bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWxMsgInfo = new EntityDeletionOrUpdateAdapter<WxMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // SET also writes id, and the WHERE clause uses the same id, so the key never changes
        // through this statement. UPDATE OR ABORT makes a constraint violation on any SET column
        // abort with an exception.
        return "UPDATE OR ABORT `wx_msg` SET `id` = ?,`name_md5` = ?,`wx_user` = ?,`file_type` = ?,`data_type` = ?,`file_path` = ?,`file_tag` = ?,`origin_file_path` = ?,`file_name` = ?,`file_size` = ?,`voice_time` = ?,`thumbnail` = ?,`file_user` = ?,`origin_file_md5` = ?,`file_extend_name` = ?,`created_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxMsgInfo value) {
        // Positions 1 to 17 fill the SET list in the same order as the INSERT binding, and
        // position 18 fills the WHERE id placeholder.
        stmt.bindLong(1, value.getId());
        if (value.getName_md5() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName_md5());
        }
        if (value.getWx_user() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWx_user());
        }
        stmt.bindLong(4, value.getFile_type());
        stmt.bindLong(5, value.getData_type());
        if (value.getFile_path() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile_path());
        }
        if (value.getFile_tag() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile_tag());
        }
        if (value.getOrigin_file_path() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrigin_file_path());
        }
        if (value.getFile_name() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFile_name());
        }
        stmt.bindLong(10, value.getFile_size());
        stmt.bindLong(11, value.getVoice_time());
        if (value.getThumbnail() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getThumbnail());
        }
        if (value.getFile_user() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFile_user());
        }
        if (value.getOrigin_file_md5() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOrigin_file_md5());
        }
        if (value.getFile_extend_name() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFile_extend_name());
        }
        stmt.bindLong(16, value.getCreated_time());
        stmt.bindLong(17, value.getUpdate_time());
        // The id is bound a second time for WHERE id = ?; both copies come from the same getter,
        // so the row updated is the one the object already names.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  @Override
  public void insert(WxMsgInfo user) {
    // The transaction is opened before the insert so that endTransaction in finally commits only
    // if setTransactionSuccessful was reached. If the insert throws, for example on an OR ABORT
    // constraint clash, the exception passes to the caller and the work is rolled back.
    __db.beginTransaction();
    try {
      // Inserts a single row and discards the new row id, so a caller who passed id 0 does not
      // learn the assigned key from this method; it has to read the row back.
      __insertionAdapterOfWxMsgInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, even after an exception, so the transaction opened above is never left open
      // on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(WxMsgInfo user) {
    // The count starts at 0 and takes the number of rows the DELETE touched; for a single object
    // matched by id this is 0 when the id is absent and 1 when it is present.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the object's id and runs the DELETE, returning the number of affected rows.
      _total +=__deletionAdapterOfWxMsgInfo.handle(user);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block first, so the transaction commits before
      // the count reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WxMsgInfo user) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so an update of an id not present in the
      // table completes silently with no row changed.
      __updateAdapterOfWxMsgInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WxMsgInfo> findWxMsg() {
    // Reads every row of the table with no filter and no ORDER BY, so the row order is whatever
    // SQLite returns and must not be relied on.
    final String _sql = "SELECT * FROM wx_msg ";
    // acquire takes a statement object from Room's pool sized for zero arguments; it must be
    // released exactly once after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is obtained before try, so if query itself throws, neither close nor release runs
    // for it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is missing, which ties every SELECT * here to the exact
      // column names of wx_msg.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      // The list is sized from the cursor's row count up front, which avoids resizing while rows
      // are added one by one.
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and an empty
      // table gives an empty list rather than null.
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item;
        _item = new WxMsgInfo();
        final int _tmpId;
        // Each row becomes a fresh WxMsgInfo filled field by field through its setters; String
        // columns stored as NULL come back as null from getString.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _item.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _item.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _item.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _item.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _item.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _item.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, because the statement
      // object may be handed to another query as soon as it is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WxMsgInfo> findWxDataTypeMsg(int dataType) {
    // Returns every row with the given data_type, in no stated order, filled the same way as the
    // full-table read.
    final String _sql = "SELECT * FROM wx_msg where data_type = ?";
    // One placeholder is declared here, matching the single bindLong that follows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item;
        _item = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _item.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _item.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _item.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _item.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _item.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _item.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int findWxDataTypeMsgCount(int dataType) {
    // count(1) over the filtered rows gives one row with a single integer, so no column lookup by
    // name is needed; the value is read from position 0.
    final String _sql = "SELECT count(1) FROM wx_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A count query always yields one row, so the else branch returning 0 is a fallback when no
      // row is present.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WxMsgInfo getById(int id) {
    // Looks up the row with the given id and maps at most one row from the cursor.
    final String _sql = "SELECT * FROM wx_msg where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final WxMsgInfo _result;
      // Only the first row is read; with id as the delete and update key, at most one row is
      // expected anyway.
      if(_cursor.moveToFirst()) {
        _result = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _result.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _result.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _result.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _result.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _result.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _result.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _result.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _result.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _result.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _result.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _result.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
      } else {
        // No matching id gives null rather than an exception, so callers must check the result
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<WxMsgInfo>> findWxDataTypeMsgIn(final int dataType, final int offset,
      final int end, final String[] Type, final String searchKey) {
    // The SQL is assembled at call time because the IN list needs one placeholder per entry of
    // Type, which is not known until the array arrives.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wx_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    // Type must not be null, since its length is read directly. An empty array appends no
    // placeholders, giving file_extend_name in (), which SQLite treats as always false, so no rows
    // come back.
    final int _inputSize = Type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The search key is wrapped as '%' || key || '%', so file_name matches when it contains the
    // key anywhere. A null key makes the whole pattern NULL and no rows match; % and _ inside the
    // key act as LIKE wildcards, and SQLite LIKE ignores ASCII case by default.
    _stringBuilder.append(") and file_name like '%' || ");
    _stringBuilder.append("?");
    // Rows are sorted newest created_time first before paging. SQLite reads LIMIT a, b as skip a
    // rows then return at most b, so offset is the skip count and end is a page size, not an end
    // position: offset 20 and end 10 return the 21st to 30th newest rows.
    _stringBuilder.append(" || '%' order by created_time desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // The placeholder count is one for data_type, one per Type entry, one for the search key and
    // two for the limit. With three extensions that is 1 + 3 + 1 + 2 = 7.
    final int _argCount = 1 + _inputSize + 1 + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // data_type always takes position 1, and the IN list entries follow from position 2.
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // Entries are bound in array order; a null entry is bound as SQL NULL, which never equals any
    // value, so it adds nothing to the match.
    for (String _item : Type) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // After the loop the position is recomputed from the array length rather than taken from the
    // loop counter. With three extensions the search key lands at 1 + 3 + 1 = 5, offset at 6 and
    // end at 7.
    _argIndex = 1 + _inputSize + 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 1 + _inputSize + 1 + 2;
    _statement.bindLong(_argIndex, end);
    // The statement is bound now, but the query does not run until the Maybe is subscribed, and it
    // runs again on each new subscription using the same bound values. The result is always a
    // list, possibly empty, so the Maybe emits a value rather than completing empty.
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        // The query runs on the thread that subscribes, so the caller chooses the scheduler;
        // subscribing on the main thread reaches Room's main-thread check.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item_1;
            _item_1 = new WxMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item_1.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item_1.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
            _item_1.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
            _item_1.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            _item_1.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
            _item_1.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
            _item_1.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
            _item_1.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
            _item_1.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
            _item_1.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item_1.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item_1.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
            _item_1.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
            _item_1.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item_1.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item_1.setUpdate_time(_tmpUpdate_time);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays bound so the Maybe can be
          // subscribed again.
          _cursor.close();
        }
      }

      // The shared statement goes back to the pool only when this callable is garbage collected,
      // which is what lets repeated subscriptions reuse it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WxMsgInfo> findWxDataTypeMsgIn2(final int dataType, final int offset, final int end,
      final String[] Type, final String searchKey) {
    // Builds exactly the same filter, sort and page as the Maybe version, but runs it on the
    // caller's thread and returns the list directly.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wx_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    final int _inputSize = Type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and file_name like '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' order by created_time desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Same placeholder layout as the Maybe version: with two extensions, data_type is 1,
    // extensions 2 and 3, key 4, offset 5 and end 6, for a count of 6.
    final int _argCount = 1 + _inputSize + 1 + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    for (String _item : Type) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 1 + _inputSize + 1 + 2;
    _statement.bindLong(_argIndex, end);
    // The query runs immediately here, unlike the Maybe variants, and the statement is released in
    // finally once the list is built.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item_1;
        _item_1 = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item_1.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _item_1.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _item_1.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _item_1.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item_1.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _item_1.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item_1.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _item_1.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _item_1.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item_1.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item_1.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _item_1.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _item_1.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item_1.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdate_time(_tmpUpdate_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WxMsgInfo> findTimeWxDataTypeMsgIn(final int dataType, final long start,
      final long end, final String[] Type) {
    // Filters by data_type, by an IN list of file_extend_name values and by an inclusive
    // created_time range from start to end, with no ORDER BY and no LIMIT, so every match is
    // returned in an unspecified order.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wx_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    final int _inputSize = Type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Both bounds are inclusive: start 100 and end 200 keep rows whose created_time is 100, 200 or
    // anything between. A start greater than end matches nothing.
    _stringBuilder.append(")  and created_time>= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and created_time <= ");
    _stringBuilder.append("?");
    _stringBuilder.append("  ");
    final String _sql = _stringBuilder.toString();
    // No search key here, so the count is one for data_type, one per extension, and two for the
    // range bounds: three extensions give 1 + 3 + 1 + 1 = 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    for (String _item : Type) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // start goes just after the last extension and end right after it, both derived from the array
    // length rather than the loop counter.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item_1;
        _item_1 = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item_1.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _item_1.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _item_1.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _item_1.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item_1.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _item_1.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item_1.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _item_1.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _item_1.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item_1.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item_1.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _item_1.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _item_1.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item_1.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdate_time(_tmpUpdate_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WxMsgInfo> findWxDataTypeMsgOntIn(final int dataType, final int offset,
      final int end, final String[] Type) {
    // The inverse of the IN filter: rows of the given data_type whose file_extend_name is not any
    // listed value, newest first and paged by LIMIT offset, count.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wx_msg where data_type = ");
    _stringBuilder.append("?");
    // With NOT IN, rows whose file_extend_name is NULL never pass, since the comparison yields
    // NULL. An empty Type array gives not in (), which SQLite treats as true, so every row of the
    // data_type passes.
    _stringBuilder.append(" and file_extend_name not in (");
    final int _inputSize = Type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by created_time desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // A null entry here has a wider effect than in the IN queries: once NULL is in a NOT IN list,
    // the test is never true for any row, so the result is empty.
    for (String _item : Type) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Two limit placeholders follow the list: with four excluded extensions, offset binds at 6 and
    // end at 7.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item_1;
        _item_1 = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item_1.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _item_1.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _item_1.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _item_1.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item_1.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _item_1.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item_1.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _item_1.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _item_1.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item_1.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item_1.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _item_1.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _item_1.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item_1.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdate_time(_tmpUpdate_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WxMsgInfo> findTimeMsgAll(final int dataType, final long start, final long end,
      final String[] Type) {
    // Combines the NOT IN extension filter with the inclusive created_time range, and returns
    // every match with no ORDER BY and no paging.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wx_msg where data_type = ");
    _stringBuilder.append("?");
    // The same NOT IN rules hold here: an empty Type array excludes nothing, a NULL entry excludes
    // everything, and rows with a NULL extension never appear.
    _stringBuilder.append(" and file_extend_name not in (");
    final int _inputSize = Type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  and created_time>= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and created_time <= ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Placeholders are data_type, the excluded extensions, then start and end; two extensions give
    // 1 + 2 + 1 + 1 = 5.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    for (String _item : Type) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, end);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item_1;
        _item_1 = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item_1.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _item_1.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _item_1.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _item_1.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item_1.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _item_1.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item_1.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item_1.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _item_1.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _item_1.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item_1.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item_1.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _item_1.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _item_1.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item_1.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdate_time(_tmpUpdate_time);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<WxMsgInfo>> findWxDataTypeMsgInSync(final int dataType, final int offset,
      final int end, final String[] Type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters by data_type and an IN list of extensions, newest created_time first, with LIMIT
    // offset, count; it has no name search, unlike findWxDataTypeMsgIn.
    _stringBuilder.append("SELECT * FROM wx_msg where  data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    final int _inputSize = Type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by created_time desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // The count here covers data_type, the extensions and the two limit values; three extensions
    // give 1 + 3 + 1 + 1 = 6.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    for (String _item : Type) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, end);
    // The query is deferred to subscription and repeated on each one, with the statement kept
    // until the callable is finalized.
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item_1;
            _item_1 = new WxMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item_1.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item_1.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
            _item_1.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
            _item_1.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            _item_1.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
            _item_1.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
            _item_1.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
            _item_1.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
            _item_1.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
            _item_1.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item_1.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item_1.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
            _item_1.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
            _item_1.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item_1.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item_1.setUpdate_time(_tmpUpdate_time);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<WxMsgInfo>> findWxDataTypeMsgInSyncCache(final int dataType, final int offset,
      final int end) {
    // A fixed-text query, so no builder is needed: one data_type filter, newest created_time
    // first, and LIMIT offset, count across all extensions.
    final String _sql = "SELECT * FROM wx_msg where  data_type = ? " + " order by created_time desc limit ?,? ";
    // Three placeholders in order: data_type, then the skip count offset, then the page size end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item;
            _item = new WxMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
            _item.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
            _item.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
            _item.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
            _item.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
            _item.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
            _item.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
            _item.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<WxMsgInfo>> findWxDataTypeMsgInSync(final int dataType, final int[] Type,
      final int offset, final int end, final String searchKey) {
    // Overload of findWxDataTypeMsgInSync that filters on the integer file_type column instead of
    // file_extend_name, and also applies the name search, newest first with LIMIT offset, count.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM wx_msg where  data_type = ");
    _stringBuilder.append("?");
    // Type must not be null. An empty int array gives file_type in (), which matches no rows.
    _stringBuilder.append(" and file_type in (");
    final int _inputSize = Type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and file_name like '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' order by created_time desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // Placeholder layout matches the String-array search queries: two file types give data_type 1,
    // types 2 and 3, key 4, offset 5, end 6, count 6.
    final int _argCount = 1 + _inputSize + 1 + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // int entries cannot be null, so each is bound straight through bindLong without the null
    // check used for Strings.
    for (int _item : Type) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    _argIndex = 1 + _inputSize + 1;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 1 + _inputSize + 1 + 2;
    _statement.bindLong(_argIndex, end);
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item_1;
            _item_1 = new WxMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item_1.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item_1.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
            _item_1.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
            _item_1.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            _item_1.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
            _item_1.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
            _item_1.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
            _item_1.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
            _item_1.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
            _item_1.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item_1.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item_1.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
            _item_1.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
            _item_1.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item_1.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item_1.setUpdate_time(_tmpUpdate_time);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<WxMsgInfo>> findWxDataTypeMsgAll(final int dataType, final int offset,
      final int end, final String searchKey) {
    // Searches one data_type by file_name substring across all extensions, newest first, paged
    // with LIMIT offset, count; a null searchKey makes the LIKE pattern NULL and returns an empty
    // list.
    final String _sql = "SELECT * FROM wx_msg where  data_type = ? and file_name like '%' || ? || '%'  order by created_time desc limit ?,? ";
    // Four placeholders: data_type, search key, offset, end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // Null is bound as SQL NULL rather than skipped, so the placeholder count stays at four either
    // way.
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item;
            _item = new WxMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
            _item.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
            _item.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
            _item.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
            _item.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
            _item.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
            _item.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
            _item.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WxMsgInfo> findWxDataTypeMsgAll2(int dataType, int offset, int end, String searchKey) {
    // Same query as findWxDataTypeMsgAll but run on the caller's thread, returning the list
    // directly and releasing the statement before returning.
    final String _sql = "SELECT * FROM wx_msg where  data_type = ?"
       + " and file_name like '%' || ? || '%'  order by created_time desc limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    if (searchKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchKey);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    // Runs immediately; with offset 0 and end 50 the list holds at most the 50 newest matching
    // rows.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item;
        _item = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _item.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _item.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _item.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _item.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _item.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _item.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<WxUserGroupBy>> groupByWxUser(final String wxUser) {
    // Counts rows per file_user for one wx_user, drops rows whose file_user is NULL, and sorts the
    // groups by count, largest first; groups with equal counts have no set order.
    final String _sql = "SELECT wx_user,file_user,count(1) as cnt FROM wx_msg "
       + "where wx_user = ? and file_user is not null group by file_user order by cnt desc ";
    // A null wxUser is bound as NULL, and wx_user = NULL is never true, so the result is then an
    // empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (wxUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wxUser);
    }
    return Maybe.fromCallable(new Callable<List<WxUserGroupBy>>() {
      @Override
      public List<WxUserGroupBy> call() throws Exception {
        // The cursor here has only three columns, wx_user, file_user and the alias cnt, so the
        // column lookups use those names.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfCnt = _cursor.getColumnIndexOrThrow("cnt");
          final List<WxUserGroupBy> _result = new ArrayList<WxUserGroupBy>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxUserGroupBy _item;
            _item = new WxUserGroupBy();
            // WxUserGroupBy is filled through its fields directly, one object per group; wx_user
            // is the same for every group because it is the filter value.
            _item.wx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item.file_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.cnt = _cursor.getInt(_cursorIndexOfCnt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<WxMsgInfo> findByFileUserAudio(String fileUser) {
    // data_type is fixed at the literal 2 in the SQL, so callers choose only the file_user;
    // matches come back newest created_time first with no limit.
    final String _sql = "SELECT *  FROM wx_msg where file_user = ? and data_type = 2 order by created_time desc ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null fileUser binds NULL, and file_user = NULL never matches, so the list is then empty.
    if (fileUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileUser);
    }
    // Runs on the caller's thread; the statement is released in finally after the list is built.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item;
        _item = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _item.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _item.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _item.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _item.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _item.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _item.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<WxMsgInfo>> findWxAudioDataTypeMsgInSync(final String wxUser,
      final int dataType, final int offset, final int end) {
    // Filters by wx_user and data_type, newest created_time first, with LIMIT offset, count. A
    // null wxUser matches no rows.
    final String _sql = "SELECT * FROM wx_msg where wx_user =? and  data_type = ?  "
       + "order by created_time desc limit ?,? ";
    // Four placeholders in order: wx_user, data_type, offset, end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (wxUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wxUser);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item;
            _item = new WxMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
            _item.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
            _item.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
            _item.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
            _item.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
            _item.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
            _item.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
            _item.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<WxMsgInfo>> findWxAudioDataTypeMsgInSync(final String wxUser,
      final int dataType, final long start, final long end, final int offset, final int end_s) {
    // Overload that adds two bounds on created_time and breaks created_time ties by update_time,
    // newest first. Paging uses the trailing offset and end_s, where end_s is the page size; the
    // time bounds are bound from start and end.
    final String _sql = "SELECT * FROM wx_msg where wx_user =? and  data_type = ?"
       + " and created_time <= ? and  created_time>=?  "
       + "order by created_time desc,update_time desc limit ?,? ";
    // Six placeholders: wx_user, data_type, the two created_time bounds, then offset and end_s.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (wxUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wxUser);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 3;
    // The bound values go in the order the comparisons appear in the SQL text, which is
    // created_time <= first and created_time >= second.
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    _argIndex = 5;
    // offset and end_s are the LIMIT pair: offset 0 and end_s 30 return at most the 30 newest rows
    // in the range.
    _statement.bindLong(_argIndex, offset);
    _argIndex = 6;
    _statement.bindLong(_argIndex, end_s);
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item;
            _item = new WxMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
            _item.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
            _item.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
            _item.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
            _item.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
            _item.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
            _item.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
            _item.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<WxMsgInfo>> findWxByUser(final String fileUser, final int dataType,
      final int offset, final int end) {
    // Filters by file_user and data_type, newest created_time first, paged with LIMIT offset,
    // count; a null fileUser returns an empty list.
    final String _sql = "SELECT * FROM wx_msg where file_user =? and  data_type = ? "
       + " order by created_time desc limit ?,? ";
    // Four placeholders: file_user, data_type, offset, end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (fileUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileUser);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item;
            _item = new WxMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
            _item.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
            _item.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
            _item.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
            _item.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
            _item.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
            _item.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
            _item.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<WxMsgInfo>> findWxByUser(final String wxUser, final String fileUser,
      final int dataType, final int offset, final int end) {
    // Overload that narrows the same page query to rows matching both wx_user and file_user; a
    // null value for either matches nothing.
    final String _sql = "SELECT * FROM wx_msg where wx_user =? and file_user =? and  data_type = ? "
       + " order by created_time desc limit ?,? ";
    // Five placeholders in order: wx_user, file_user, data_type, offset, end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (wxUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wxUser);
    }
    _argIndex = 2;
    if (fileUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileUser);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 5;
    _statement.bindLong(_argIndex, end);
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item;
            _item = new WxMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
            _item.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
            _item.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
            _item.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
            _item.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
            _item.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
            _item.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
            _item.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
            _item.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
            _item.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public WxMsgInfo findWxMsgLastScanTime(String wxUser) {
    // Returns the one row of the given wx_user with the largest update_time, or null when that
    // wx_user has no rows; ties on update_time are broken in no set order.
    final String _sql = "SELECT * FROM wx_msg where wx_user = ? order by update_time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null wxUser binds NULL, so no row matches and the method returns null.
    if (wxUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wxUser);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final WxMsgInfo _result;
      // limit 1 keeps the cursor to at most one row, so reading only the first row loses nothing.
      if(_cursor.moveToFirst()) {
        _result = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _result.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _result.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _result.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _result.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _result.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _result.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _result.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _result.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _result.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _result.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _result.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WxMsgInfo findCacheMaxTime(int dataType) {
    // Returns the row of the given data_type with the newest created_time, or null if that
    // data_type has no rows.
    final String _sql = "SELECT * FROM wx_msg where data_type = ? order by created_time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final WxMsgInfo _result;
      // Only the first cursor row is mapped; the query already limits it to one.
      if(_cursor.moveToFirst()) {
        _result = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _result.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _result.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _result.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _result.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _result.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _result.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _result.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _result.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _result.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _result.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _result.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WxMsgInfo> totalInfo() {
    // Groups by the pair wx_user and data_type without any aggregate, so SQLite returns one row
    // per distinct pair, and the other columns of each row come from an arbitrary row within that
    // group.
    final String _sql = "SELECT * FROM wx_msg group by wx_user,data_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The grouped rows still carry every column, so the full column mapping is reused unchanged.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item;
        _item = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _item.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _item.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _item.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _item.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _item.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _item.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _item.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WxMsgInfo findMsgByNameAndDataType(String nameMd5, int dataType) {
    // Finds one row by name_md5 and data_type; limit 1 means that if several rows share both
    // values, only one is returned, with no set choice among them.
    final String _sql = "SELECT * FROM wx_msg where  name_md5= ? and  data_type = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null nameMd5 binds NULL, name_md5 = NULL never holds, and the method returns null.
    if (nameMd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameMd5);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dataType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWxUser = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFileType = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfDataType = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final WxMsgInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new WxMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _result.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWxUser);
        _result.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFileType);
        _result.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfDataType);
        _result.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFileTag);
        _result.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _result.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _result.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoiceTime);
        _result.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _result.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _result.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOriginFileMd5);
        _result.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFileExtendName);
        _result.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdate_time(_tmpUpdate_time);
      } else {
        _result = null;
      }
      // null means no row has this name_md5 and data_type pair.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Long> sumDataType(final int data_type) {
    // sum over file_size of the matching rows; SQLite sum returns NULL when no rows match, which
    // is why the result is a boxed Long.
    final String _sql = "SELECT sum(file_size) FROM wx_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, data_type);
    // RxRoom.createFlowable watches the wx_msg table, so the callable runs when subscribed and
    // again after writes to that table through this database, each time reading the current sum.
    return RxRoom.createFlowable(__db, new String[]{"wx_msg"}, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            final Long _tmp;
            // The NULL check is needed because getLong cannot express NULL; with no matching rows
            // the callable returns null instead of 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with the Maybe queries, the statement lives as long as the Flowable's callable, since
        // every re-run after a table change reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> countDataType(final int data_type) {
    // Counts rows of one data_type and keeps counting after each write to wx_msg, emitting the new
    // total each time.
    final String _sql = "SELECT count(1) FROM wx_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, data_type);
    return RxRoom.createFlowable(__db, new String[]{"wx_msg"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // count never returns NULL, so this branch and the empty-cursor branch below only
            // cover results that a count query does not produce.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> countAll() {
    // Counts every row in the table, re-queried after each write to wx_msg; no arguments, so the
    // statement is acquired with zero placeholders.
    final String _sql = "SELECT count(1) FROM wx_msg";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"wx_msg"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Integer countAllByAccount(final String wxUser,final int dataType) {
    // Counts the rows of one wx_user and data_type once, on the caller's thread, rather than as a
    // stream.
    final String _sql = "SELECT count(1) FROM wx_msg where wx_user = ? and data_type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null wxUser binds NULL, matches nothing and gives a count of 0.
    if (wxUser == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wxUser);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, dataType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        // A count query always returns one row, so this null is only reached if the cursor is
        // empty.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so the pooled statement goes back even when reading the cursor throws.
      _statement.release();
    }
  }

  @Override
  public Flowable<Integer> countDataType(final int data_type, final String[] Type) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Overload of countDataType that also restricts the count to the listed file_extend_name
    // values, using a built query because the list length varies.
    _stringBuilder.append("SELECT count(1) FROM wx_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    // Type must not be null. An empty array gives in (), so the count is 0 for every data_type.
    final int _inputSize = Type.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only data_type and the extensions are placeholders here: three extensions give 1 + 3 = 4.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, data_type);
    _argIndex = 2;
    // A null extension is bound as NULL and adds nothing to the count, since NULL never equals a
    // column value.
    for (String _item : Type) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Like the other Flowables, this re-runs the count after writes to wx_msg, always with the
    // data_type and extension list bound here.
    return RxRoom.createFlowable(__db, new String[]{"wx_msg"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement, with its extension list bound, stays in use until this callable is
      // finalized, after which it goes back to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
