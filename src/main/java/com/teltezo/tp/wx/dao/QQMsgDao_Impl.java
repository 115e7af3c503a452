/*
 * Maps QQMsgInfo objects to and from rows of the qq_msg table through a Room RoomDatabase. The
 * constructor builds three statement adapters: one inserts, one deletes by id, and one rewrites
 * every column by id. The write methods run these adapters inside a transaction of their own. Each
 * read acquires a pooled RoomSQLiteQuery, binds its arguments in placeholder order, copies each
 * cursor row column by column into a new QQMsgInfo, and then closes the cursor and releases the
 * query. Plain list and int methods query at once on the calling thread; Maybe methods wait for a
 * subscription, and Flowable methods re-run a count whenever Room reports a change to qq_msg.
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

import com.teltezo.tp.wx.bean.QQMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor. The methods keep no other state between
 * calls.
 */
public class QQMsgDao_Impl implements QQMsgDao {
  /**
   * Runs every query and transaction, and tells the Flowable methods when qq_msg changes.
   */
  private final RoomDatabase __db;

  /**
   * Backs insert and binds one QQMsgInfo per call into the INSERT below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfQQMsgInfo;

  /**
   * Backs delete. It matches rows by id only, so the other fields of the passed object play no
   * part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfQQMsgInfo;

  /**
   * Backs update. Its binding layout is described where the constructor builds it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfQQMsgInfo;

  /**
   * The adapters are built here with their SQL and binding logic, but they run only when insert,
   * delete or update calls them.
   */
  public QQMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQQMsgInfo = new EntityInsertionAdapter<QQMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint conflict such as an id already taken under a unique key
        // fails the statement and throws, and insert then rolls back. nullif(?, 0) turns an id of
        // 0 into NULL, so for an integer primary key SQLite picks the next key. For example, id 0
        // becomes NULL and gets a new key, while id 7 is stored as 7.
        return "INSERT OR ABORT INTO `qq_msg`(`id`,`name_md5`,`wx_user`,`file_type`,`data_type`,`file_path`,`file_tag`,`origin_file_path`,`file_name`,`file_size`,`voice_time`,`thumbnail`,`file_user`,`origin_file_md5`,`file_extend_name`,`created_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QQMsgInfo value) {
        // Placeholder numbers follow the column order in the INSERT text, so adding or moving a
        // column means shifting every later index here and in the update binder. The id is bound
        // even when it is 0, because nullif handles 0 in SQL.
        stmt.bindLong(1, value.getId());
        // Each String field is tested for null because Android's bindString rejects null. A null
        // field is stored as SQL NULL.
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
        // int and long fields cannot be null, so they are bound directly, and an unset field is
        // stored as 0.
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
        // The timestamps are stored as given and nothing here fills them in. A row left at 0 sorts
        // first in the ascending created_time queries and last in the descending ones.
        stmt.bindLong(16, value.getCreated_time());
        stmt.bindLong(17, value.getUpdate_time());
      }
    };
    // Deletes by id alone, so two QQMsgInfo objects with the same id delete the same row.
    this.__deletionAdapterOfQQMsgInfo = new EntityDeletionOrUpdateAdapter<QQMsgInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `qq_msg` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QQMsgInfo value) {
        // Only placeholder 1 is bound. handle returns the number of rows removed, which is 0 when
        // no row has this id.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter for the qq_msg table. Placeholders 1 to 17 set every column, and placeholder
    // 18 is the WHERE id, so the id is bound twice.
    this.__updateAdapterOfQQMsgInfo = new EntityDeletionOrUpdateAdapter<QQMsgInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `qq_msg` SET `id` = ?,`name_md5` = ?,`wx_user` = ?,`file_type` = ?,`data_type` = ?,`file_path` = ?,`file_tag` = ?,`origin_file_path` = ?,`file_name` = ?,`file_size` = ?,`voice_time` = ?,`thumbnail` = ?,`file_user` = ?,`origin_file_md5` = ?,`file_extend_name` = ?,`created_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QQMsgInfo value) {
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
        // Because placeholders 1 and 18 both take getId(), SET id = ? writes back the same value,
        // so the row keeps its key and only the other sixteen columns change.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the adapter returns, so a thrown constraint error
   * skips it and endTransaction rolls the insert back. The new row's key is not returned, and the
   * passed object's id is left as it was.
   */
  @Override
  public void insert(QQMsgInfo msgInfo) {
    // If the caller already holds a transaction on this thread, this one nests inside it, and its
    // change is committed only when the outer one succeeds.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQQMsgInfo.insert(msgInfo);
      __db.setTransactionSuccessful();
    } finally {
      // This runs in finally so the transaction is closed even when the insert throws; without it
      // the transaction would stay open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when a row had the object's id and 0 when none did.
   */
  @Override
  public int delete(QQMsgInfo msgInfo) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // _total starts at 0 and receives a single handle result. Returning inside the try still
      // runs the finally, so the delete is committed before the caller sees the count.
      _total +=__deletionAdapterOfQQMsgInfo.handle(msgInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of the qq_msg row whose id matches. No row changes if none has that id.
   * The affected count is not returned.
   */
  @Override
  public void update(QQMsgInfo msgInfo) {
    __db.beginTransaction();
    try {
      __updateAdapterOfQQMsgInfo.handle(msgInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row of qq_msg. There is no ORDER BY, so the order is whatever SQLite yields and
   * should not be relied on. Room's query check throws on the main thread unless main-thread
   * queries were allowed when the database was built.
   */
  @Override
  public List<QQMsgInfo> findQQMsg() {
    final String _sql = "SELECT * FROM qq_msg ";
    // acquire takes a query object from Room's pool sized for zero arguments. It must be released
    // exactly once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is read in full inside the try, so the returned list is a snapshot that later
    // writes do not change.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop, so each row is read by
      // position. A missing column throws IllegalArgumentException here, before any row is read.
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
      // getCount sizes the list up front. An empty table gives an empty list, never null.
      final List<QQMsgInfo> _result = new ArrayList<QQMsgInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and the list
      // keeps the cursor's order.
      while(_cursor.moveToNext()) {
        final QQMsgInfo _item;
        _item = new QQMsgInfo();
        // getInt and getLong return 0 when the stored value is NULL, so numeric fields never come
        // back null, while String fields stay null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
        _item.setWx_user(_cursor.getString(_cursorIndexOfWxUser));
        _item.setFile_type(_cursor.getInt(_cursorIndexOfFileType));
        _item.setData_type(_cursor.getInt(_cursorIndexOfDataType));
        _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        _item.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
        _item.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
        _item.setFile_name(_cursor.getString(_cursorIndexOfFileName));
        // file_size and both timestamps are read as long, matching the bindLong used when writing.
        // id and voice_time are read with getInt.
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
      // The cursor is closed before the statement is released, so the query object goes back to
      // the pool only once nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same mapping as findQQMsg, limited to rows whose data_type equals dataType. The
   * result is unordered, and empty when nothing matches.
   */
  @Override
  public List<QQMsgInfo> findWxDataTypeMsg(final int dataType) {
    final String _sql = "SELECT * FROM qq_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The SQL has one placeholder, so acquire is given 1 and the single argument is bound at index
    // 1.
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
      final List<QQMsgInfo> _result = new ArrayList<QQMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QQMsgInfo _item;
        _item = new QQMsgInfo();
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
   * Filters by data_type and by file_name containing fileName anywhere, with no paging. Rows come
   * oldest first by created_time.
   */
  @Override
  public List<QQMsgInfo> findWxDataTypeMsg2(final int dataType, final String fileName) {
    // The pattern is built in SQL as '%' || ? || '%'. For example, "rep" matches "report.doc" and
    // "q_rep". SQLite's LIKE ignores ASCII case by default, and any % or _ inside fileName act as
    // wildcards. An empty fileName gives '%%', which matches every non-null name.
    final String _sql = "SELECT * FROM qq_msg where data_type = ? and file_name like '%' || ? || '%' order by created_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // A null fileName binds NULL. Concatenating with NULL yields NULL, and LIKE NULL is never
    // true, so the result is empty rather than unfiltered.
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
      final List<QQMsgInfo> _result = new ArrayList<QQMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QQMsgInfo _item;
        _item = new QQMsgInfo();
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
   * Counts rows with this data_type, synchronously on the calling thread.
   */
  @Override
  public int findWxDataTypeMsgCount(final int dataType) {
    final String _sql = "SELECT count(1) FROM qq_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(1) always yields exactly one row, so moveToFirst succeeds and no match reads as 0.
      // The else branch is only a fallback.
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
   * Returns a paged, newest-first list for one data_type, wrapped in a Maybe. The arguments are
   * bound now, at call time, but the query runs on each subscription, on the subscriber's thread.
   */
  @Override
  public Maybe<List<QQMsgInfo>> findWxDataTypeMsg(final int dataType, final int end, final int start) {
    // In LIMIT a,b SQLite reads a as the offset and b as the row count, so end fills the offset
    // and start the count. For example, end=20 and start=10 skip the 20 newest rows and return the
    // next 10. In SQLite a negative count means no limit.
    final String _sql = "SELECT * FROM qq_msg where data_type = ?  "
        + " order by created_time desc limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // end is bound to placeholder 2 and start to placeholder 3, so swapping these binds swaps the
    // offset and the page size.
    _statement.bindLong(_argIndex, end);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    // Maybe.fromCallable emits the list as onSuccess even when it is empty, so subscribers get an
    // empty list rather than onComplete. A database error or missing column goes to onError.
    return Maybe.fromCallable(new Callable<List<QQMsgInfo>>() {
      @Override
      public List<QQMsgInfo> call() throws Exception {
        // Every subscription queries the same bound statement, so re-subscribing re-reads current
        // data with the original arguments.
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
          final List<QQMsgInfo> _result = new ArrayList<QQMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QQMsgInfo _item;
            _item = new QQMsgInfo();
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
          // Only the cursor is closed here. The statement must outlive this call because later
          // subscriptions reuse it.
          _cursor.close();
        }
      }

      // Returns the statement to the pool only when this Callable is garbage-collected, after the
      // Maybe and its subscribers drop it. When that happens is up to the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Works like the paged findWxDataTypeMsg, with the file_name-contains-fileName filter added. The
   * placeholders are data_type, fileName, offset (end) and count (start), in that order.
   */
  @Override
  public Maybe<List<QQMsgInfo>> findWxFileDataTypeMsg(final int dataType, final int end, final int start,
      final String fileName) {
    final String _sql = "SELECT * FROM qq_msg where data_type = ?  and file_name like '%' || ? || '%'"
        + " order by created_time desc limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // As in findWxDataTypeMsg2, a null fileName makes LIKE compare against NULL, so the Maybe
    // emits an empty list.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    // For example, end=0 and start=15 return the 15 newest matching rows.
    _statement.bindLong(_argIndex, end);
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    return Maybe.fromCallable(new Callable<List<QQMsgInfo>>() {
      @Override
      public List<QQMsgInfo> call() throws Exception {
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
          final List<QQMsgInfo> _result = new ArrayList<QQMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QQMsgInfo _item;
            _item = new QQMsgInfo();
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Uses the same SQL and bindings as findWxFileDataTypeMsg, but queries at once on the calling
   * thread, returns a plain list, and releases the statement in finally.
   */
  @Override
  public List<QQMsgInfo> findWxFileDataTypeMsg2(final int dataType, final int end, final int start,
      final String fileName) {
    final String _sql = "SELECT * FROM qq_msg where data_type = ?  and file_name like '%' || ? || '%' order by created_time desc limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    _argIndex = 4;
    _statement.bindLong(_argIndex, start);
    // Runs immediately, so Room's main-thread check applies here as it does in findQQMsg.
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
      final List<QQMsgInfo> _result = new ArrayList<QQMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QQMsgInfo _item;
        _item = new QQMsgInfo();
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
      // Released here because, unlike the Maybe variants, no later subscription reuses this
      // statement.
      _statement.release();
    }
  }

  /**
   * Returns a paged, newest-first list for one data_type whose file_extend_name equals any entry
   * of fileExtendName, as a Maybe. The SQL text depends on the array length, so it is built on
   * each call.
   */
  @Override
  public Maybe<List<QQMsgInfo>> findWxDataTypeMsgInSync(final int dataType, final int end, final int start,
      final String[] fileExtendName) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM qq_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    // fileExtendName must not be null: reading .length would throw NullPointerException before any
    // query is built.
    final int _inputSize = fileExtendName.length;
    // appendPlaceholders writes one ? per entry, comma-separated, so three entries give "?,?,?".
    // An empty array gives "in ()", which SQLite accepts as matching no row, so the result is
    // empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by created_time desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // There is one argument for data_type, one per extension, one for the offset and one for the
    // count. For example, two extensions give 1+2+1+1 = 5 placeholders.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // Extensions bind to placeholders 2 through 1+inputSize in array order. A null entry binds
    // NULL, which IN never matches. Duplicate entries still return each matching row once.
    for (String _item : fileExtendName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // These indexes are recomputed from inputSize rather than taken from the loop counter. With
    // two extensions, end goes to placeholder 4 and start to placeholder 5.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, end);
    _argIndex = 1 + _inputSize + 1 + 1;
    _statement.bindLong(_argIndex, start);
    // As in the other Maybe methods, the query runs once per subscription and the statement is
    // released only when the Callable is finalized.
    return Maybe.fromCallable(new Callable<List<QQMsgInfo>>() {
      @Override
      public List<QQMsgInfo> call() throws Exception {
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
          final List<QQMsgInfo> _result = new ArrayList<QQMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final QQMsgInfo _item_1;
            _item_1 = new QQMsgInfo();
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an unpaged list for one data_type, limited to the listed extensions and to names
   * containing fileName, oldest first by created_time. It runs synchronously.
   */
  @Override
  public List<QQMsgInfo> findWxDataTypeMsgInSync2(final int dataType, final String[] fileExtendName,
      final String fileName) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM qq_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    final int _inputSize = fileExtendName.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The IN list is closed before the LIKE clause, so the fileName placeholder comes after every
    // extension placeholder.
    _stringBuilder.append(") and file_name like '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' order by created_time ");
    final String _sql = _stringBuilder.toString();
    // There is one argument for data_type, inputSize for the extensions and one for fileName. With
    // three extensions that makes five placeholders, with fileName at index 5.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    for (String _item : fileExtendName) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 1 + _inputSize + 1;
    // A null fileName makes LIKE compare against NULL, and an empty array gives "in ()". Either
    // way the list comes back empty.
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
      final List<QQMsgInfo> _result = new ArrayList<QQMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final QQMsgInfo _item_1;
        _item_1 = new QQMsgInfo();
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
      _statement.release();
    }
  }

  /**
   * Gives a live count of rows with this data_type. RxRoom.createFlowable runs the Callable when
   * subscribed and again each time Room marks qq_msg as changed by a write through this database,
   * emitting each new count.
   */
  @Override
  public Flowable<Integer> countDataType(final int dataType) {
    final String _sql = "SELECT count(1) FROM qq_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    // Only the tables named here are observed, so writes to other tables do not trigger a recount.
    return RxRoom.createFlowable(__db, new String[]{"qq_msg"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // count(1) always returns one non-NULL row, so in practice the null branches here and
            // below are not taken.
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
        // Every re-run triggered by a table change shares this statement, so it is released on
        // finalize rather than after each query.
        _statement.release();
      }
    });
  }

  /**
   * Gives a live count like countDataType(int), further limited to file_extend_name values listed
   * in extend. An empty array counts 0, and a null array throws NullPointerException at
   * extend.length.
   */
  @Override
  public Flowable<Integer> countDataType(final int dataType, final String[] extend) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT count(1) FROM qq_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    final int _inputSize = extend.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // There is one placeholder for data_type and one per extension. For example, two extensions
    // give three arguments, bound at indexes 1, 2 and 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    for (String _item : extend) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each emission re-reads the count with the arguments bound above. Counting a different set of
    // extensions needs a new call and a new Flowable.
    return RxRoom.createFlowable(__db, new String[]{"qq_msg"}, new Callable<Integer>() {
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
}
