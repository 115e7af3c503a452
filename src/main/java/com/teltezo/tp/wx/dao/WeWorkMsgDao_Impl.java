/*
 * Keeps file records in the SQLite table we_work_msg, reached through the single RoomDatabase
 * handle passed to the constructor, which is the only state the methods share. The constructor
 * builds three statement adapters once, and insert, delete and update run them inside a
 * begin/commit/end transaction. Blocking reads bind their arguments into a pooled RoomSQLiteQuery,
 * copy each cursor row field by field into a new object, then close the cursor and release the
 * query. The Maybe and Flowable reads bind their arguments right away but run the SQL only when
 * subscribed, and release the query only when the callable is finalized.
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

import com.teltezo.tp.wx.bean.WeWorkMsgInfo;
import com.teltezo.tp.wx.bean.WxMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the `we_work_msg` table. Each query reads rows into `WxMsgInfo` objects,
 * while inserts and updates take `WeWorkMsgInfo`. The `delete` adapter is the one member built on
 * `WxMsgInfo`.
 */
@SuppressWarnings("unchecked")
public class WeWorkMsgDao_Impl implements WeWorkMsgDao {
  /**
   * The database every adapter, transaction and query in this class uses; it is set once in the
   * constructor and never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL from createQuery and the binder that fills its 17 parameters; insert is
   * its only user.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWeWorkMsgInfo;

  /**
   * Deletes by primary key only, so any other field of the passed object has no effect on which
   * row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWxMsgInfo;

  /**
   * Rewrites all 17 columns of the row whose id equals the object's id; update is its only user.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWeWorkMsgInfo;

  /**
   * Only builds the adapters and stores the handle; no SQL runs during construction.
   */
  public WeWorkMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWeWorkMsgInfo = new EntityInsertionAdapter<WeWorkMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement, and nullif(?, 0)
        // sends an id of 0 as NULL instead of 0, so a fresh object with id 0 is not stored under
        // the literal key 0.
        return "INSERT OR ABORT INTO `we_work_msg`(`id`,`name_md5`,`wx_user`,`file_type`,`data_type`,`file_path`,`file_tag`,`origin_file_path`,`file_name`,`file_size`,`voice_time`,`thumbnail`,`file_user`,`origin_file_md5`,`file_extend_name`,`created_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeWorkMsgInfo value) {
        // Parameter numbers follow the column list in createQuery one for one, so id is 1,
        // name_md5 is 2 and update_time is 17; adding or moving a column means changing both the
        // SQL and every index below.
        stmt.bindLong(1, value.getId());
        // Each String field is checked because Android's bindString throws
        // IllegalArgumentException on null; a null field is stored as SQL NULL instead.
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
        // Fields read with bindLong have no null branch, so these columns always receive a number,
        // 0 when the field was never set.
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
        // file_size and voice_time are bound as 64-bit integers; the readers below take voice_time
        // back with getInt, so a value above the int range would not survive a round trip.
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
        // Both timestamps are stored exactly as the object holds them; nothing in this class fills
        // them in, so the caller must set them before inserting.
        stmt.bindLong(16, value.getCreated_time());
        stmt.bindLong(17, value.getUpdate_time());
      }
    };
    this.__deletionAdapterOfWxMsgInfo = new EntityDeletionOrUpdateAdapter<WxMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // A missing id matches no row, which is not an error; the count returned by delete is then
        // 0.
        return "DELETE FROM `we_work_msg` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxMsgInfo value) {
        // Only the key is bound; the single placeholder is the WHERE value.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWeWorkMsgInfo = new EntityDeletionOrUpdateAdapter<WeWorkMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // The 18th placeholder is the WHERE key, so the same id is both written into the id column
        // and used to find the row, which leaves the key unchanged.
        return "UPDATE OR ABORT `we_work_msg` SET `id` = ?,`name_md5` = ?,`wx_user` = ?,`file_type` = ?,`data_type` = ?,`file_path` = ?,`file_tag` = ?,`origin_file_path` = ?,`file_name` = ?,`file_size` = ?,`voice_time` = ?,`thumbnail` = ?,`file_user` = ?,`origin_file_md5` = ?,`file_extend_name` = ?,`created_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WeWorkMsgInfo value) {
        // Unlike the insert binder there is no nullif here, so an object still carrying id 0
        // updates only a row whose id is literally 0, which normally matches nothing.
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
        // Binding the id a second time feeds the WHERE clause; leaving it out would leave
        // parameter 18 unbound and match no row.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  @Override
  public void insert(WeWorkMsgInfo msgInfo) {
    // The transaction wraps a single statement so that a failure inside the adapter leaves the
    // table untouched.
    __db.beginTransaction();
    try {
      // Throws on a constraint violation because of OR ABORT; the exception skips the success flag
      // below.
      __insertionAdapterOfWeWorkMsgInfo.insert(msgInfo);
      // Marks the transaction for commit, and is reached only when the insert did not throw.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception; without the success flag, ending the transaction rolls the
      // work back.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(WxMsgInfo wxMsgInfo) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the DELETE changed: 1 when the id exists and 0 when it
      // does not.
      _total +=__deletionAdapterOfWxMsgInfo.handle(wxMsgInfo);
      __db.setTransactionSuccessful();
      // Returning inside try is fine because finally still ends and commits the transaction before
      // the count reaches the caller.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WeWorkMsgInfo wxMsgInfo) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so updating an object whose id has no row
      // completes silently.
      __updateAdapterOfWeWorkMsgInfo.handle(wxMsgInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns, in ascending created_time order, rows of one data_type whose file_extend_name is in
   * the given array and whose file_name contains fileName as a substring.
   */
  @Override
  public List<WxMsgInfo> findWxDataTypeMsgInSync2(int type, String[] fileExtendName,
      String fileName) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM we_work_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    // A null array throws NullPointerException here. With zero entries the SQL becomes "in ()",
    // which SQLite accepts and which matches no row.
    final int _inputSize = fileExtendName.length;
    // Writes one "?" per array entry, comma-separated; for two extensions the clause reads "in
    // (?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The concatenation wraps fileName in % wildcards for a contains match. A null fileName makes
    // the pattern NULL, so no row matches, and any % or _ inside fileName also acts as a wildcard.
    _stringBuilder.append(") and file_name like '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' order by created_time ");
    final String _sql = _stringBuilder.toString();
    // One slot for data_type, one per extension and one for fileName; two extensions give 4
    // parameters.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Extensions start at parameter 2 because parameter 1 holds data_type; a null entry binds
    // NULL, which never equals any stored value in IN.
    _argIndex = 2;
    for (String _item : fileExtendName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Puts fileName after the last extension; with two extensions that is parameter 4.
    _argIndex = 1 + _inputSize + 1;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // Runs synchronously on the calling thread, and Room rejects this on the main thread unless
    // the database was built to allow it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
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
      // Sized from the row count so the list does not grow during the loop; an empty result yields
      // an empty list, never null.
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item_1;
        _item_1 = new WxMsgInfo();
        // For NULL cells getString returns null, while getInt and getLong yield 0 on Android's
        // SQLite cursors, so numeric NULLs arrive as 0.
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        _item_1.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
        _item_1.setWx_user(_cursor.getString(_cursorIndexOfWxUser));
        _item_1.setFile_type(_cursor.getInt(_cursorIndexOfFileType));
        _item_1.setData_type(_cursor.getInt(_cursorIndexOfDataType));
        _item_1.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        _item_1.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
        _item_1.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
        _item_1.setFile_name(_cursor.getString(_cursorIndexOfFileName));
        _item_1.setFile_size(_cursor.getLong(_cursorIndexOfFileSize));
        _item_1.setVoice_time(_cursor.getInt(_cursorIndexOfVoiceTime));
        _item_1.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _item_1.setFile_user(_cursor.getString(_cursorIndexOfFileUser));
        _item_1.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOriginFileMd5));
        _item_1.setFile_extend_name(_cursor.getString(_cursorIndexOfFileExtendName));
        _item_1.setCreated_time(_cursor.getLong(_cursorIndexOfCreatedTime));
        _item_1.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the query returns the query to Room's pool; the
      // statement must not be touched after this.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter and ordering as findWxDataTypeMsgInSync2 without the extension list, so it has a
   * fixed SQL text and exactly two parameters.
   */
  @Override
  public List<WxMsgInfo> findWxDataTypeMsg2(int type, String fileName) {
    // Orders by created_time ascending, oldest first, while the paged Maybe variants sort newest
    // first.
    final String _sql = "SELECT * FROM we_work_msg where data_type = ? and file_name like '%' || ? || '%' order by created_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null fileName binds NULL, which turns the LIKE pattern into NULL and returns an empty list
    // rather than all rows.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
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
      // Each row becomes a new object, so changing a returned item does not touch the database
      // until it is passed to update.
      final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxMsgInfo _item;
        _item = new WxMsgInfo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
        _item.setWx_user(_cursor.getString(_cursorIndexOfWxUser));
        _item.setFile_type(_cursor.getInt(_cursorIndexOfFileType));
        _item.setData_type(_cursor.getInt(_cursorIndexOfDataType));
        _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        _item.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
        _item.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
        _item.setFile_name(_cursor.getString(_cursorIndexOfFileName));
        _item.setFile_size(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setVoice_time(_cursor.getInt(_cursorIndexOfVoiceTime));
        _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _item.setFile_user(_cursor.getString(_cursorIndexOfFileUser));
        _item.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOriginFileMd5));
        _item.setFile_extend_name(_cursor.getString(_cursorIndexOfFileExtendName));
        _item.setCreated_time(_cursor.getLong(_cursorIndexOfCreatedTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every row of the table into memory at once; with no WHERE or ORDER BY the row order is
   * whatever SQLite returns.
   */
  @Override
  public List<WxMsgInfo> findQQMsg() {
    final String _sql = "SELECT * FROM we_work_msg ";
    // Zero arguments are bound, so the query is acquired with a parameter count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
        _item.setWx_user(_cursor.getString(_cursorIndexOfWxUser));
        _item.setFile_type(_cursor.getInt(_cursorIndexOfFileType));
        _item.setData_type(_cursor.getInt(_cursorIndexOfDataType));
        _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        _item.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
        _item.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
        _item.setFile_name(_cursor.getString(_cursorIndexOfFileName));
        _item.setFile_size(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setVoice_time(_cursor.getInt(_cursorIndexOfVoiceTime));
        _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _item.setFile_user(_cursor.getString(_cursorIndexOfFileUser));
        _item.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOriginFileMd5));
        _item.setFile_extend_name(_cursor.getString(_cursorIndexOfFileExtendName));
        _item.setCreated_time(_cursor.getLong(_cursorIndexOfCreatedTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      // Returns an empty list for an empty table.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters only on data_type and has no ORDER BY, so callers that need a stable order must sort
   * the list themselves.
   */
  @Override
  public List<WxMsgInfo> findWxDataTypeMsg(int type) {
    final String _sql = "SELECT * FROM we_work_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the int widened to long; SQLite compares it with the integer column directly.
    _statement.bindLong(_argIndex, type);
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
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
        _item.setWx_user(_cursor.getString(_cursorIndexOfWxUser));
        _item.setFile_type(_cursor.getInt(_cursorIndexOfFileType));
        _item.setData_type(_cursor.getInt(_cursorIndexOfDataType));
        _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        _item.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
        _item.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
        _item.setFile_name(_cursor.getString(_cursorIndexOfFileName));
        _item.setFile_size(_cursor.getLong(_cursorIndexOfFileSize));
        _item.setVoice_time(_cursor.getInt(_cursorIndexOfVoiceTime));
        _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _item.setFile_user(_cursor.getString(_cursorIndexOfFileUser));
        _item.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOriginFileMd5));
        _item.setFile_extend_name(_cursor.getString(_cursorIndexOfFileExtendName));
        _item.setCreated_time(_cursor.getLong(_cursorIndexOfCreatedTime));
        _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows of one data_type once, blocking, with no observation of later changes.
   */
  @Override
  public int findWxDataTypeMsgCount(int type) {
    final String _sql = "SELECT count(1) FROM we_work_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(1) always yields exactly one row, so the else branch that returns 0 is only a guard.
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

  /**
   * Pages through one data_type filtered by a file_name substring, newest first, and defers the
   * query until the Maybe is subscribed.
   */
  @Override
  public Maybe<List<WxMsgInfo>> findWxDataTypeMsg(int type, int offset, int limit, String fileName) {
    // In SQLite "limit a,b" puts the offset first and the row count second, so offset 20 and limit
    // 10 return the 21st to 30th newest rows; a negative limit lifts the cap.
    final String _sql = "SELECT * FROM we_work_msg where data_type = ? and file_name like '%' || ? || '%'  order by created_time desc limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // Parameter 3 is the offset and parameter 4 the limit, matching the order inside "limit ?,?".
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // The arguments are already bound here, but no SQL runs until subscription, and every
    // subscription runs the same bound statement again.
    return Maybe.fromCallable(new Callable<List<WxMsgInfo>>() {
      @Override
      public List<WxMsgInfo> call() throws Exception {
        // Runs on whichever scheduler the subscriber uses; the caller must move it off the main
        // thread.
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
          // An empty page produces an empty list, which fromCallable emits as a success rather
          // than as an empty completion.
          final List<WxMsgInfo> _result = new ArrayList<WxMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxMsgInfo _item;
            _item = new WxMsgInfo();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
            _item.setWx_user(_cursor.getString(_cursorIndexOfWxUser));
            _item.setFile_type(_cursor.getInt(_cursorIndexOfFileType));
            _item.setData_type(_cursor.getInt(_cursorIndexOfDataType));
            _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
            _item.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
            _item.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
            _item.setFile_name(_cursor.getString(_cursorIndexOfFileName));
            _item.setFile_size(_cursor.getLong(_cursorIndexOfFileSize));
            _item.setVoice_time(_cursor.getInt(_cursorIndexOfVoiceTime));
            _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
            _item.setFile_user(_cursor.getString(_cursorIndexOfFileUser));
            _item.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOriginFileMd5));
            _item.setFile_extend_name(_cursor.getString(_cursorIndexOfFileExtendName));
            _item.setCreated_time(_cursor.getLong(_cursorIndexOfCreatedTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query stays alive so later subscriptions can
          // reuse it.
          _cursor.close();
        }
      }

      // The pooled query goes back to Room's pool only when this callable is garbage-collected, so
      // each call ties up one query object until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages through one data_type limited to the given file extensions, newest first; there is no
   * file_name filter in this variant.
   */
  @Override
  public Maybe<List<WxMsgInfo>> findWxDataTypeMsgInSync(int type, int offset, int limit,
      String[] fileExtendName) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM we_work_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    // A null array throws NullPointerException here, before any Maybe is created, so the failure
    // reaches the caller directly instead of going through onError.
    final int _inputSize = fileExtendName.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by created_time desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // data_type, the n extensions, then offset and limit; three extensions give 1 + 3 + 2 = 6
    // parameters.
    final int _argCount = 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    for (String _item : fileExtendName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With three extensions in slots 2 to 4, the offset goes to slot 5.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, offset);
    // and the limit to slot 6, the last placeholder.
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, limit);
    // Works like the other paged method: binding happens now, and the query runs on each
    // subscription against the same statement.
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
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
            _item.setWx_user(_cursor.getString(_cursorIndexOfWxUser));
            _item.setFile_type(_cursor.getInt(_cursorIndexOfFileType));
            _item.setData_type(_cursor.getInt(_cursorIndexOfDataType));
            _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
            _item.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
            _item.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
            _item.setFile_name(_cursor.getString(_cursorIndexOfFileName));
            _item.setFile_size(_cursor.getLong(_cursorIndexOfFileSize));
            _item.setVoice_time(_cursor.getInt(_cursorIndexOfVoiceTime));
            _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
            _item.setFile_user(_cursor.getString(_cursorIndexOfFileUser));
            _item.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOriginFileMd5));
            _item.setFile_extend_name(_cursor.getString(_cursorIndexOfFileExtendName));
            _item.setCreated_time(_cursor.getLong(_cursorIndexOfCreatedTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing in finalize instead of after the first run lets repeated subscriptions reuse the
      // bound query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks a row up by name_md5 alone; no data_type condition appears in the SQL.
   */
  @Override
  public WxMsgInfo findMsgByNameAndDataType(String name_md5) {
    // limit 1 without ORDER BY means that if several rows share a name_md5, which one comes back
    // is not defined.
    final String _sql = "SELECT * FROM we_work_msg where  name_md5= ?  limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and "= NULL" is never true in SQL, so the method then returns
    // null.
    if (name_md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name_md5);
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
      // Only the first row is mapped, and an empty cursor leads to the null result below.
      if(_cursor.moveToFirst()) {
        _result = new WxMsgInfo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
        _result.setWx_user(_cursor.getString(_cursorIndexOfWxUser));
        _result.setFile_type(_cursor.getInt(_cursorIndexOfFileType));
        _result.setData_type(_cursor.getInt(_cursorIndexOfDataType));
        _result.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        _result.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
        _result.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
        _result.setFile_name(_cursor.getString(_cursorIndexOfFileName));
        _result.setFile_size(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setVoice_time(_cursor.getInt(_cursorIndexOfVoiceTime));
        _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _result.setFile_user(_cursor.getString(_cursorIndexOfFileUser));
        _result.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOriginFileMd5));
        _result.setFile_extend_name(_cursor.getString(_cursorIndexOfFileExtendName));
        _result.setCreated_time(_cursor.getLong(_cursorIndexOfCreatedTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
      } else {
        // Callers must null-check the result: no matching row yields null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the count of one data_type and emits again after writes that invalidate we_work_msg, for
   * as long as the Flowable is subscribed.
   */
  @Override
  public Flowable<Integer> countDataType(int type) {
    final String _sql = "SELECT count(1) FROM we_work_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // The table list tells Room's invalidation tracking which writes should trigger a new count; a
    // write to another table does not rerun this.
    return RxRoom.createFlowable(__db, new String[]{"we_work_msg"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // count(1) always returns one non-null integer row, so the null branches are guards
            // and a real run produces a number, 0 for no matches.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
        // The query is shared by every rerun of this Flowable and goes back to the pool only when
        // the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Same live count narrowed to the listed extensions; an empty array gives "in ()", and the count
   * stays 0.
   */
  @Override
  public Flowable<Integer> countDataType(int type, String[] fileExtendName) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(1) FROM we_work_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    final int _inputSize = fileExtendName.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One slot for data_type plus one per extension: two extensions give 3 parameters.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // Binds each extension from parameter 2 upward, in array order.
    for (String _item : fileExtendName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Reruns the same bound statement after each invalidation of we_work_msg, so the extension
    // list is fixed for the lifetime of this Flowable.
    return RxRoom.createFlowable(__db, new String[]{"we_work_msg"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  /**
   * Live count of every row in the table, with no filter and no parameters.
   */
  @Override
  public Flowable<Integer> countAll() {
    final String _sql = "SELECT count(1) FROM we_work_msg";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-counts after any insert, update or delete through Room that touches we_work_msg,
    // including those made by this class's own adapters.
    return RxRoom.createFlowable(__db, new String[]{"we_work_msg"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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
        // As in the other Flowable methods, the parameterless query is released only when its
        // callable is finalized.
        _statement.release();
      }
    });
  }
}
