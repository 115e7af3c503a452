/*
 * Stores and reads LocalMsgInfo rows in the local_msg SQLite table through Room, mapping the
 * seventeen columns to getters on write and to setters on read. Writes go through three statement
 * adapters built once in the constructor. Each write runs inside its own transaction on the shared
 * RoomDatabase, so a failing write is rolled back. Blocking queries run on the caller's thread and
 * release their pooled statement in a finally block. The Maybe and Flowable queries bind their
 * arguments at once but run the statement on each subscription or table change, and release it
 * only when the callable is finalized. Every query that returns rows uses SELECT * and finds
 * columns by name, so the entity and the table schema must agree.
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

import com.teltezo.tp.wx.bean.LocalMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LocalMsgDao_Impl implements LocalMsgDao {
  /**
   * The database shared by every method: it supplies the transactions, runs the queries, and lets
   * the Flowable methods observe writes to local_msg.
   */
  private final RoomDatabase __db;

  /**
   * Used only by insert. Its statement text and its bind order must list the same seventeen
   * columns in the same order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalMsgInfo;

  /**
   * Used only by delete. It binds just the id, so every other field of the passed object is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalMsgInfo;

  /**
   * Used only by update. It rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocalMsgInfo;

  /**
   * Builds the three adapters against the given database. No SQL is executed here; each adapter is
   * first used by the matching write method.
   */
  public LocalMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalMsgInfo = new EntityInsertionAdapter<LocalMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an object whose id is 0 is inserted
        // with a NULL id value, while any nonzero id is written as given. With OR ABORT, a
        // constraint conflict such as an existing id makes the statement fail with an exception
        // rather than replace the stored row.
        return "INSERT OR ABORT INTO `local_msg`(`id`,`name_md5`,`wx_user`,`file_type`,`data_type`,`file_path`,`file_tag`,`origin_file_path`,`file_name`,`file_size`,`voice_time`,`thumbnail`,`file_user`,`origin_file_md5`,`file_extend_name`,`created_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMsgInfo value) {
        // A value of 0 bound here reaches the table as NULL through the nullif in the statement.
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
        // Both timestamps are written exactly as the object holds them; nothing in this binding
        // fills in created_time or update_time.
        stmt.bindLong(16, value.getCreated_time());
        stmt.bindLong(17, value.getUpdate_time());
      }
    };
    this.__deletionAdapterOfLocalMsgInfo = new EntityDeletionOrUpdateAdapter<LocalMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // The row is matched on id alone. The returned count is 0 when no row has that id.
        return "DELETE FROM `local_msg` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMsgInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfLocalMsgInfo = new EntityDeletionOrUpdateAdapter<LocalMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 sets id and placeholder 18 selects the row using the same getId value, so
        // this statement never changes a row's id. OR ABORT turns a constraint conflict into an
        // exception.
        return "UPDATE OR ABORT `local_msg` SET `id` = ?,`name_md5` = ?,`wx_user` = ?,`file_type` = ?,`data_type` = ?,`file_path` = ?,`file_tag` = ?,`origin_file_path` = ?,`file_name` = ?,`file_size` = ?,`voice_time` = ?,`thumbnail` = ?,`file_user` = ?,`origin_file_md5` = ?,`file_extend_name` = ?,`created_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalMsgInfo value) {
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
        // This is the WHERE id placeholder. It must be index 18 because it comes after the
        // seventeen SET placeholders in the statement text.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  @Override
  public void insert(LocalMsgInfo item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalMsgInfo.insert(item);
      // Marks success only after the write has returned. Without this call, endTransaction would
      // roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(LocalMsgInfo item) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle executes the bound DELETE and returns the number of rows it affected.
      _total +=__deletionAdapterOfLocalMsgInfo.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LocalMsgInfo item) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalMsgInfo.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalMsgInfo> findQQMsg() {
    final String _sql = "SELECT * FROM local_msg ";
    // Acquires a statement with 0 argument slots from Room's shared pool. It must be released in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved by name once, before the loop. A missing column throws
      // IllegalArgumentException, so any mismatch between schema and entity shows up immediately.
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
      // getCount sizes the list in advance. It makes the cursor count all matching rows before
      // iteration begins.
      final List<LocalMsgInfo> _result = new ArrayList<LocalMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalMsgInfo _item;
        _item = new LocalMsgInfo();
        // id, file_type, data_type and voice_time are read with getInt, while file_size and both
        // timestamps are read with getLong.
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
      // The cursor is closed first, then the RoomSQLiteQuery goes back to Room's pool. The
      // statement object must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LocalMsgInfo> findWxDataTypeMsg(int type) {
    final String _sql = "SELECT * FROM local_msg where data_type = ?";
    // The argument count passed to acquire must equal the number of ? markers in the text, which
    // is one here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final List<LocalMsgInfo> _result = new ArrayList<LocalMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalMsgInfo _item;
        _item = new LocalMsgInfo();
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

  @Override
  public int findWxDataTypeMsgCount(int type) {
    final String _sql = "SELECT count(1) FROM local_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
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
  public Maybe<List<LocalMsgInfo>> findWxDataTypeMsg(int type, int pageCount, int size,
      String searchStr) {
    // In SQLite, LIMIT a,b skips a rows and returns at most b rows, so pageCount is a row offset
    // and size is the page length. For example, pageCount 20 with size 10 returns the 21st to 30th
    // newest rows by created_time. The pattern matches a file_name that contains searchStr
    // anywhere, and % or _ inside searchStr act as wildcards.
    final String _sql = "SELECT * FROM local_msg where data_type = ? and file_name like '%' || ? || '%'  order by created_time desc limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null searchStr makes the concatenated pattern NULL, and LIKE NULL never matches, so the
    // list is empty. An empty searchStr instead gives '%%', which matches every non-null
    // file_name.
    if (searchStr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchStr);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 4;
    _statement.bindLong(_argIndex, size);
    // The callable captures the statement and reuses it across subscriptions, so every run uses
    // these same four bound values.
    return Maybe.fromCallable(new Callable<List<LocalMsgInfo>>() {
      @Override
      public List<LocalMsgInfo> call() throws Exception {
        // A new cursor is opened for each subscription and closed in finally. The statement is
        // deliberately not released here, so later subscriptions can run it again.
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
          final List<LocalMsgInfo> _result = new ArrayList<LocalMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalMsgInfo _item;
            _item = new LocalMsgInfo();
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

      // Returns the pooled statement only once the callable itself is garbage collected. Until
      // then, this RoomSQLiteQuery stays out of Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<List<LocalMsgInfo>> findWxDataTypeMsgInSync(int dataType, int pageCount, int size,
      String[] extensions) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM local_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    final int _inputSize = extensions.length;
    // appendPlaceholders writes one question mark per extension, separated by commas, for example
    // ?,? for two extensions.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by created_time desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // One slot is for data_type, n are for the extensions, and two are for the limit. With
    // extensions {jpg, png}, the text reads "in (?,?) ... limit ?,?" and argCount is 2 + 2 + 1 =
    // 5.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    for (String _item : extensions) {
      // A null element binds NULL. An IN test never matches NULL, so that element adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Slot indexes are computed from the list size rather than taken from the loop counter. With
    // two extensions, the offset goes to slot 4 and size goes to slot 5, the same value the loop
    // leaves in _argIndex.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, pageCount);
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, size);
    return Maybe.fromCallable(new Callable<List<LocalMsgInfo>>() {
      @Override
      public List<LocalMsgInfo> call() throws Exception {
        // Each subscription reruns the prepared statement with the same data_type, extensions and
        // limit values bound above.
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
          final List<LocalMsgInfo> _result = new ArrayList<LocalMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalMsgInfo _item_1;
            _item_1 = new LocalMsgInfo();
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
          _cursor.close();
        }
      }

      // As in the other Maybe query, the statement with its variable-length argument list stays
      // out of the pool until this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LocalMsgInfo findMsgByNameAndDataType(String name_md5) {
    final String _sql = "SELECT * FROM local_msg where  name_md5= ?  limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and name_md5 = NULL is never true, so the method then returns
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
      final LocalMsgInfo _result;
      // When moveToFirst returns false, no row matched and the result is null rather than an
      // exception, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new LocalMsgInfo();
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flowable<Integer> countDataType(int dataType) {
    final String _sql = "SELECT count(1) FROM local_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    // The table-name array tells RxRoom which table's changes trigger a rerun; writes to other
    // tables do not.
    return RxRoom.createFlowable(__db, new String[]{"local_msg"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // For a data_type with no rows, the count query still returns one row holding 0, so the
          // stream emits 0 for it.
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

      // Releasing the statement here, rather than after each query, keeps the one bound statement
      // usable for every rerun during the Flowable's lifetime.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> countDataType(int dataType, String[] extensions) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(1) FROM local_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    final int _inputSize = extensions.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // For example, {mp4} produces "in (?)" with 1 + 1 = 2 arguments: slot 1 holds dataType and
    // slot 2 holds "mp4".
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    for (String _item : extensions) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is bound once with these extensions, and every rerun triggered by a write to
    // local_msg counts against the same set.
    return RxRoom.createFlowable(__db, new String[]{"local_msg"}, new Callable<Integer>() {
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
  public Flowable<Integer> countAll() {
    final String _sql = "SELECT count(1) FROM local_msg";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"local_msg"}, new Callable<Integer>() {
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

      // The count statement leaves the pool here, once the Flowable's callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
