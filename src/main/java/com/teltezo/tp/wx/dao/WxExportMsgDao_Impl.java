/*
 * Implements the wx_export_msg DAO on a RoomDatabase by binding each WxExportMsgInfo field to
 * positional SQL parameters and rebuilding entities from cursor columns. The constructor builds
 * three statement adapters once: insert, delete by id and update by id. insert, delete and update
 * each wrap one adapter call in a transaction that commits only if that call returns normally. The
 * three Maybe reads bind their arguments at once but reach the database only when subscribed,
 * while findWxMsgMd5 queries on the calling thread. All four reads map the same fifteen columns,
 * so a new entity column must be added to both bind methods and to every cursor mapping.
 */
package com.teltezo.tp.wx.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.teltezo.tp.wx.bean.WxExportMsgInfo;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class WxExportMsgDao_Impl implements WxExportMsgDao {
  /**
   * Handle shared by the transactions and queries below; all three adapters are bound to this same
   * database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and reuses its compiled statement across calls to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWxExportMsgInfo;

  /**
   * Binds only the id, so delete removes whatever row has that id regardless of the entity's other
   * field values.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWxExportMsgInfo;

  /**
   * Binds all fifteen columns and then the id once more for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWxExportMsgInfo;

  /**
   * Only builds the adapters; nothing runs against the database until a DAO method is called.
   */
  public WxExportMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWxExportMsgInfo = new EntityInsertionAdapter<WxExportMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set inserts
        // NULL for the key instead of the literal 0, which for an INTEGER PRIMARY KEY column makes
        // SQLite choose the next rowid; a nonzero id is inserted as given. OR ABORT makes a clash
        // throw, and the surrounding transaction then rolls back.
        return "INSERT OR ABORT INTO `wx_export_msg`(`id`,`name_md5`,`file_path`,`file_tag`,`origin_file_path`,`file_name`,`file_size`,`voice_time`,`thumbnail`,`origin_file_md5`,`file_extend_name`,`created_time`,`update_time`,`export_id`,`file_user`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxExportMsgInfo value) {
        // Parameter indexes follow the column order of the INSERT text exactly; reordering either
        // side writes values into the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        // Nullable text fields bind SQL NULL through bindNull rather than passing null to
        // bindString.
        if (value.getName_md5() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName_md5());
        }
        if (value.getFile_path() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_path());
        }
        if (value.getFile_tag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFile_tag());
        }
        if (value.getOrigin_file_path() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrigin_file_path());
        }
        if (value.getFile_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile_name());
        }
        // file_size, voice_time, both times and export_id go through bindLong with no null branch,
        // so these columns are written as integers on every insert.
        stmt.bindLong(7, value.getFile_size());
        stmt.bindLong(8, value.getVoice_time());
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        if (value.getOrigin_file_md5() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrigin_file_md5());
        }
        if (value.getFile_extend_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFile_extend_name());
        }
        stmt.bindLong(12, value.getCreated_time());
        stmt.bindLong(13, value.getUpdate_time());
        stmt.bindLong(14, value.getExport_id());
        if (value.getFile_user() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFile_user());
        }
      }
    };
    // Reuses the update adapter base class; only the single id binding is supplied for the DELETE.
    this.__deletionAdapterOfWxExportMsgInfo = new EntityDeletionOrUpdateAdapter<WxExportMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // Keyed on id alone; an entity whose id is 0 or absent from the table deletes nothing.
        return "DELETE FROM `wx_export_msg` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxExportMsgInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWxExportMsgInfo = new EntityDeletionOrUpdateAdapter<WxExportMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // The id appears in both SET and WHERE, read from the same getter, so the key is rewritten
        // with its own value and cannot be changed through update.
        return "UPDATE OR ABORT `wx_export_msg` SET `id` = ?,`name_md5` = ?,`file_path` = ?,`file_tag` = ?,`origin_file_path` = ?,`file_name` = ?,`file_size` = ?,`voice_time` = ?,`thumbnail` = ?,`origin_file_md5` = ?,`file_extend_name` = ?,`created_time` = ?,`update_time` = ?,`export_id` = ?,`file_user` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxExportMsgInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getName_md5() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName_md5());
        }
        if (value.getFile_path() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_path());
        }
        if (value.getFile_tag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFile_tag());
        }
        if (value.getOrigin_file_path() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrigin_file_path());
        }
        if (value.getFile_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFile_name());
        }
        stmt.bindLong(7, value.getFile_size());
        stmt.bindLong(8, value.getVoice_time());
        if (value.getThumbnail() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnail());
        }
        if (value.getOrigin_file_md5() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrigin_file_md5());
        }
        if (value.getFile_extend_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFile_extend_name());
        }
        stmt.bindLong(12, value.getCreated_time());
        stmt.bindLong(13, value.getUpdate_time());
        stmt.bindLong(14, value.getExport_id());
        if (value.getFile_user() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFile_user());
        }
        // Index 16 feeds the WHERE clause; indexes 1 to 15 mirror the insert binding order.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public void insert(WxExportMsgInfo info) {
    // The transaction commits only if setTransactionSuccessful is reached; an exception from the
    // adapter skips it and endTransaction then rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWxExportMsgInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction has to run on every path, or the connection would be left inside an open
      // transaction.
      __db.endTransaction();
    }
  }

  @Override
  public int delete(WxExportMsgInfo info) {
    // Starts at 0 so a DELETE that matches no row reports 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the DELETE changed, 0 when no row had that id.
      _total += __deletionAdapterOfWxExportMsgInfo.handle(info);
      __db.setTransactionSuccessful();
      // Returning inside try still runs endTransaction first, and it commits because the success
      // flag was already set.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Changes the row whose id equals info's id; when no row matches, nothing changes and no error
   * is raised.
   */
  @Override
  public void update(WxExportMsgInfo info) {
    __db.beginTransaction();
    try {
      // The changed-row count from handle is dropped, so callers cannot tell whether a row with
      // this id existed.
      __updateAdapterOfWxExportMsgInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<List<WxExportMsgInfo>> findWxMsg(int exportId, int offset, int limit) {
    // SQLite reads LIMIT a,b as offset a then count b: offset 20 with limit 10 gives rows 21 to 30
    // of the ordering, and a negative limit means no upper bound. Rows sharing a created_time have
    // no fixed order between them, so such rows can move between pages.
    final String _sql = "SELECT * FROM wx_export_msg where export_id = ? order by created_time  limit ?,?  ";
    // acquire takes a statement from Room's shared pool with room for three arguments; it has to
    // be released to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exportId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // Nothing is queried yet: the callable runs on each subscription, on the subscribing thread,
    // and emits its list, possibly empty, as the success value; an exception becomes the error
    // signal.
    return Maybe.fromCallable(new Callable<List<WxExportMsgInfo>>() {
      @Override
      public List<WxExportMsgInfo> call() throws Exception {
        // Every subscription reuses this same bound statement, which is why it is not released
        // when the cursor closes.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query; a column missing from the
          // result throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final int _cursorIndexOfExportId = _cursor.getColumnIndexOrThrow("export_id");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          // Presized to the cursor's row count so the list does not grow while it fills.
          final List<WxExportMsgInfo> _result = new ArrayList<WxExportMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxExportMsgInfo _item;
            _item = new WxExportMsgInfo();
            final int _tmpId;
            // id and voice_time are read as int and the other numeric columns as long; a NULL
            // numeric value comes back as 0, while NULL text columns come back as null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item.setName_md5(_tmpName_md5);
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
            final long _tmpExport_id;
            _tmpExport_id = _cursor.getLong(_cursorIndexOfExportId);
            _item.setExport_id(_tmpExport_id);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.setFile_user(_tmpFile_user);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a setter throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this callable is garbage-collected,
        // because a subscription may still arrive at any later time.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<WxExportMsgInfo>> findWxMsgTag(int exportId, String fileTag, int offset,
      int limit) {
    // Newest first, the reverse of findWxMsg, so offset 0 yields the most recent rows of that tag.
    final String _sql = "SELECT * FROM wx_export_msg where export_id = ? and file_tag= ? order by created_time desc  limit ?,?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exportId);
    _argIndex = 2;
    // A null fileTag is bound as NULL, and file_tag = NULL is never true in SQL, so the Maybe then
    // succeeds with an empty list.
    if (fileTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileTag);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // Deferred in the same way as findWxMsg: the bound statement stays alive and is re-run on each
    // subscription.
    return Maybe.fromCallable(new Callable<List<WxExportMsgInfo>>() {
      @Override
      public List<WxExportMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final int _cursorIndexOfExportId = _cursor.getColumnIndexOrThrow("export_id");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final List<WxExportMsgInfo> _result = new ArrayList<WxExportMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxExportMsgInfo _item;
            _item = new WxExportMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item.setName_md5(_tmpName_md5);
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
            final long _tmpExport_id;
            _tmpExport_id = _cursor.getLong(_cursorIndexOfExportId);
            _item.setExport_id(_tmpExport_id);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.setFile_user(_tmpFile_user);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released on finalization for the same reason as in findWxMsg.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<WxExportMsgInfo>> findWxMsgFileTag(int exportId, String fileTag, int offset,
      int limit, String fileName) {
    // The pattern is built inside SQLite: a fileName of abc becomes %abc% and matches any
    // file_name containing abc. SQLite's LIKE ignores ASCII case by default, and a % or _ inside
    // fileName acts as a wildcard rather than a literal.
    final String _sql = "SELECT * FROM wx_export_msg where export_id = ? and file_tag= ? and file_name like '%' || ? || '%' order by created_time desc  limit ?,?  ";
    // Five slots filled in the order they appear in the SQL text: export_id, file_tag, name
    // pattern, offset, limit. The method takes fileName last but it fills slot 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exportId);
    _argIndex = 2;
    if (fileTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileTag);
    }
    _argIndex = 3;
    // A null fileName makes the concatenated pattern NULL, so LIKE matches no row and the result
    // is empty.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    return Maybe.fromCallable(new Callable<List<WxExportMsgInfo>>() {
      @Override
      public List<WxExportMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final int _cursorIndexOfExportId = _cursor.getColumnIndexOrThrow("export_id");
          final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
          final List<WxExportMsgInfo> _result = new ArrayList<WxExportMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxExportMsgInfo _item;
            _item = new WxExportMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
            _item.setName_md5(_tmpName_md5);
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
            final long _tmpExport_id;
            _tmpExport_id = _cursor.getLong(_cursorIndexOfExportId);
            _item.setExport_id(_tmpExport_id);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
            _item.setFile_user(_tmpFile_user);
            _result.add(_item);
          }
          // Rows arrive already filtered and ordered by SQLite; no further filtering happens here.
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
  public List<WxExportMsgInfo> findWxMsgMd5(String md5, int offset, int limit) {
    // Oldest first, like findWxMsg, and not limited to one export, so rows from any export that
    // share the md5 are returned.
    final String _sql = "SELECT * FROM wx_export_msg where name_md5 = ? order by created_time  limit ?,?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null md5 matches nothing, because name_md5 = NULL is never true.
    if (md5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, md5);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    // Unlike the Maybe reads, the query runs right away on the calling thread and the method
    // blocks until the list is built.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameMd5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFileTag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFileSize = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoiceTime = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfOriginFileMd5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFileExtendName = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final int _cursorIndexOfExportId = _cursor.getColumnIndexOrThrow("export_id");
      final int _cursorIndexOfFileUser = _cursor.getColumnIndexOrThrow("file_user");
      // An md5 with no stored rows yields an empty list, not null.
      final List<WxExportMsgInfo> _result = new ArrayList<WxExportMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxExportMsgInfo _item;
        _item = new WxExportMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfNameMd5);
        _item.setName_md5(_tmpName_md5);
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
        final long _tmpExport_id;
        _tmpExport_id = _cursor.getLong(_cursorIndexOfExportId);
        _item.setExport_id(_tmpExport_id);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFileUser);
        _item.setFile_user(_tmpFile_user);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Safe to release at once here, since nothing reads the statement after this call; doing it
      // in finally returns it to the pool even when mapping throws.
      _statement.release();
    }
  }
}
