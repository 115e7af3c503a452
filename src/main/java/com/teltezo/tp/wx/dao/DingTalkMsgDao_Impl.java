/*
 * Stores and reads DingTalkMsgInfo rows in the dingTalk_msg table through one RoomDatabase.
 * Inserts and deletes go through two prepared adapters built in the constructor, and each call
 * runs inside its own transaction. Every read builds a RoomSQLiteQuery and binds arguments to
 * 1-based placeholder positions. It then copies each cursor row into a new DingTalkMsgInfo by
 * looking up all 17 column indexes once, before the row loop. Methods that return a list run the
 * query at once and release the statement in finally. Methods that return a Maybe bind their
 * arguments at call time but query only when subscribed, and they release the statement when the
 * callable is finalized.
 */
package com.teltezo.tp.wx.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.teltezo.tp.wx.bean.DingTalkMsgInfo;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields are declared with raw types, so passing a DingTalkMsgInfo to them is an
 * unchecked call; the annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class DingTalkMsgDao_Impl implements DingTalkMsgDao {
  /**
   * Every method shares this one database: it runs the queries, and it owns the transactions that
   * insert and delete open and close.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it supplies the INSERT text and
   * copies a DingTalkMsgInfo's fields into its placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDingTalkMsgInfo;

  /**
   * Used only for deletion by id; no other field of the passed object affects which row is
   * removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDingTalkMsgInfo;

  /**
   * Builds both adapters against the same database. No SQL runs here; each statement is prepared
   * when an adapter is first used.
   */
  public DingTalkMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL in createQuery with bind, and both must list the 17
    // columns in the same order.
    this.__insertionAdapterOfDingTalkMsgInfo = new EntityInsertionAdapter<DingTalkMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes parameter positions 1 to 17, which bind must follow exactly.
        // nullif(?, 0) stores NULL when the bound id is 0 and leaves every other id unchanged. OR
        // ABORT makes a constraint conflict fail this statement with an exception instead of
        // replacing the existing row.
        return "INSERT OR ABORT INTO `dingTalk_msg`(`id`,`name_md5`,`wx_user`,`file_type`,`data_type`,`file_path`,`file_tag`,`origin_file_path`,`file_name`,`file_size`,`voice_time`,`thumbnail`,`file_user`,`origin_file_md5`,`file_extend_name`,`created_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders strictly by position. Reordering a column in createQuery without
      // reordering it here would silently store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, DingTalkMsgInfo value) {
        // Example: an id of 5 is stored as 5, while an id of 0 reaches nullif and becomes NULL in
        // the row.
        stmt.bindLong(1, value.getId());
        // Each String field gets a null check because bindString on an Android SQLite statement
        // rejects null with IllegalArgumentException; bindNull stores SQL NULL instead.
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
        // The int fields file_type and data_type are widened to long for bindLong; no value
        // changes in the widening.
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
        // file_size is bound as a long and voice_time as an int widened to long. Both are
        // primitives, so neither can be NULL in the stored row.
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
        // Both timestamps are bound as plain longs, and the paged queries below sort on
        // created_time.
        stmt.bindLong(16, value.getCreated_time());
        stmt.bindLong(17, value.getUpdate_time());
      }
    };
    // The delete adapter binds only the id. handle() executes the statement and returns the number
    // of rows it removed.
    this.__deletionAdapterOfDingTalkMsgInfo = new EntityDeletionOrUpdateAdapter<DingTalkMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone. If no row has that id, nothing is removed and handle reports 0.
        return "DELETE FROM `dingTalk_msg` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DingTalkMsgInfo value) {
        // Position 1 is the only placeholder, so only getId() is read from the passed object.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Wraps the single insert in a transaction. If the adapter throws, for example on an OR ABORT
   * conflict, setTransactionSuccessful is skipped and endTransaction rolls the work back.
   */
  @Override
  public void insert(DingTalkMsgInfo msgInfo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDingTalkMsgInfo.insert(msgInfo);
      // This call must follow the insert and precede endTransaction. Otherwise endTransaction
      // treats the transaction as failed and discards the row.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike, so the transaction is always closed and a later
      // beginTransaction does not nest inside a stale one.
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed: 0 when no row carries the object's id, and otherwise the
   * count SQLite reports.
   */
  @Override
  public int delete(DingTalkMsgInfo msgInfo) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The total starts at 0 and adds the count from the adapter's single execution.
      _total +=__deletionAdapterOfDingTalkMsgInfo.handle(msgInfo);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block first, so the caller gets the count only
      // after endTransaction has committed the delete.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row on the calling thread. With no ORDER BY, rows come back in whatever order
   * SQLite produces, and an empty table yields an empty list, never null.
   */
  @Override
  public List<DingTalkMsgInfo> findDingMsg() {
    final String _sql = "SELECT * FROM dingTalk_msg";
    // The 0 means the SQL has no placeholders. acquire takes a query object from a shared pool, so
    // release in finally must hand it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs here, before the try, so the finally block only has to close a cursor that
    // was actually opened.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name, so the column order of SELECT * does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
      // Presizes the list to the cursor's row count; this affects capacity only, not content.
      final List<DingTalkMsgInfo> _result = new ArrayList<DingTalkMsgInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and ends the loop;
      // with zero rows the body never runs.
      while(_cursor.moveToNext()) {
        final DingTalkMsgInfo _item;
        _item = new DingTalkMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName_md5;
        // Text columns holding NULL come back from the SQLite cursor as null and are stored that
        // way on the item.
        _tmpName_md5 = _cursor.getString(_cursorIndexOfName_md5);
        _item.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWx_user);
        _item.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFile_type);
        _item.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfData_type);
        _item.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFile_path);
        _item.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFile_tag);
        _item.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOrigin_file_path);
        _item.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFile_name);
        _item.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        // file_size and both timestamps are read as longs, matching how bind wrote them.
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFile_size);
        _item.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoice_time);
        _item.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFile_user);
        _item.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOrigin_file_md5);
        _item.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFile_extend_name);
        _item.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreated_time);
        _item.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdate_time);
        _item.setUpdate_time(_tmpUpdate_time);
        // Each row becomes a fresh DingTalkMsgInfo, so items in the list never share state.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the statement released second. After release the pooled
      // query may be handed to another caller, so nothing may touch it afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs at once on the calling thread and returns all rows whose data_type equals the argument,
   * in no set order. An empty match gives an empty list.
   */
  @Override
  public List<DingTalkMsgInfo> findWxDataTypeMsg(int dataType) {
    final String _sql = "SELECT * FROM dingTalk_msg where data_type = ?";
    // One placeholder is declared, and the bindLong at position 1 fills it with dataType.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
      // Capacity comes from the count of matched rows only, not from the whole table.
      final List<DingTalkMsgInfo> _result = new ArrayList<DingTalkMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DingTalkMsgInfo _item;
        _item = new DingTalkMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfName_md5);
        _item.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWx_user);
        _item.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFile_type);
        _item.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfData_type);
        _item.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFile_path);
        _item.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFile_tag);
        _item.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOrigin_file_path);
        _item.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFile_name);
        _item.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFile_size);
        _item.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoice_time);
        _item.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFile_user);
        _item.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOrigin_file_md5);
        _item.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFile_extend_name);
        _item.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreated_time);
        _item.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdate_time);
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      // The list is complete at this point, because every matching row was read before the cursor
      // is closed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one page of rows with the given data_type, newest first. currentCount is the number of
   * rows to skip and count is the page size, so pages follow with currentCount = 0, count, 2*count
   * and so on.
   */
  @Override
  public Maybe<List<DingTalkMsgInfo>> findWxDataTypeMsg(int dataType, int currentCount,
      int count) {
    // In SQLite, LIMIT a,b means skip a rows and return at most b. Example: currentCount 20 and
    // count 10 give the 21st to 30th newest rows, and a negative count removes the upper bound.
    // Rows with equal created_time have no fixed relative order, so they can shift between pages.
    final String _sql = "SELECT * FROM dingTalk_msg where data_type = ?  " + 
            " order by created_time desc limit ?,? ";
    // The three placeholders are, in order, data_type, the offset and the page size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The arguments are bound now, when the method is called, not when the Maybe is subscribed to,
    // so the bound values are fixed from this point.
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, currentCount);
    _argIndex = 3;
    _statement.bindLong(_argIndex, count);
    // Maybe.fromCallable runs nothing until subscription. The query then runs on whatever thread
    // the subscriber chooses, and an exception thrown in call reaches the subscriber through
    // onError.
    return Maybe.fromCallable(new Callable<List<DingTalkMsgInfo>>() {
      @Override
      public List<DingTalkMsgInfo> call() throws Exception {
        // Each subscription runs the query again on the same bound statement, so subscribing twice
        // reads the table twice and can see different rows.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
          // Column indexes are looked up again on every run because each run opens a new cursor.
          final List<DingTalkMsgInfo> _result = new ArrayList<DingTalkMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DingTalkMsgInfo _item;
            _item = new DingTalkMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfName_md5);
            _item.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWx_user);
            _item.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFile_type);
            _item.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfData_type);
            _item.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFile_path);
            _item.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFile_tag);
            _item.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOrigin_file_path);
            _item.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFile_name);
            _item.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFile_size);
            _item.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoice_time);
            _item.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFile_user);
            _item.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOrigin_file_md5);
            _item.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFile_extend_name);
            _item.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreated_time);
            _item.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdate_time);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          // The list is never null, so the Maybe always emits it as a success, even when the page
          // is empty, instead of completing without a value.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must outlive this run because a later
          // subscription reuses it.
          _cursor.close();
        }
      }

      // Returns the pooled statement only once the callable is garbage-collected, so the exact
      // moment depends on the collector and not on the subscription ending.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Pages through rows with the given data_type whose file_name contains fileName, newest first.
   * currentCount and count act as the offset and the page size, as in findWxDataTypeMsg.
   */
  @Override
  public Maybe<List<DingTalkMsgInfo>> findWxFileDataTypeMsg(int dataType, int currentCount,
      int count, String fileName) {
    // The pattern is built inside SQL as '%' || fileName || '%', a substring match. SQLite's
    // default LIKE ignores case only for ASCII letters, and a % or _ inside fileName acts as a
    // wildcard. A null fileName makes the whole pattern NULL, so no row matches.
    final String _sql = "SELECT * FROM dingTalk_msg where data_type = ?  and file_name like '%' || ? || '%' order by created_time desc limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // A null name binds SQL NULL; bindString would reject it.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // The offset and the page size take positions 3 and 4, after data_type and the name pattern.
    _argIndex = 3;
    _statement.bindLong(_argIndex, currentCount);
    _argIndex = 4;
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<DingTalkMsgInfo>>() {
      @Override
      public List<DingTalkMsgInfo> call() throws Exception {
        // Deferred like the other Maybe queries: the query runs on each subscription with the
        // arguments bound when the method was called.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
          // The presized list holds only the rows that passed the data_type, name and limit
          // filters.
          final List<DingTalkMsgInfo> _result = new ArrayList<DingTalkMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DingTalkMsgInfo _item;
            _item = new DingTalkMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfName_md5);
            _item.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWx_user);
            _item.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFile_type);
            _item.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfData_type);
            _item.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFile_path);
            _item.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFile_tag);
            _item.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOrigin_file_path);
            _item.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFile_name);
            _item.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFile_size);
            _item.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoice_time);
            _item.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFile_user);
            _item.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOrigin_file_md5);
            _item.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFile_extend_name);
            _item.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreated_time);
            _item.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdate_time);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          // Never null, so the Maybe emits a success with the list, possibly an empty one.
          return _result;
        } finally {
          // The cursor is closed after every run, whether the mapping succeeds or throws.
          _cursor.close();
        }
      }

      // The statement is handed back to the pool only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Counts the rows with the given data_type, synchronously. count(1) counts every row, even one
   * whose columns are all NULL.
   */
  @Override
  public int findWxDataTypeMsgCount(int dataType) {
    // An aggregate without GROUP BY always yields exactly one row, so an absence of matches reads
    // as 0 rather than as an empty cursor.
    final String _sql = "SELECT count(1) FROM dingTalk_msg where data_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Should the cursor ever be empty, the method returns 0 instead of reading column 0 of a
      // missing row.
      if(_cursor.moveToFirst()) {
        // The only selected expression is the count, so it sits at column 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled statement are handed back before the count reaches the
      // caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Pages through rows with the given data_type whose file_extend_name equals one of extendList,
   * newest first. The SQL is assembled here because the IN list needs one placeholder per entry.
   */
  @Override
  public Maybe<List<DingTalkMsgInfo>> findWxDataTypeMsgInSync(int dataType, int currentCount,
      int count, String[] extendList) {
    // The builder collects the SQL text piece by piece, so the placeholder count can follow the
    // array length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM dingTalk_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    // A null extendList throws NullPointerException here, before any SQL is built or run.
    final int _inputSize = extendList.length;
    // Appends n comma-separated question marks. Example: 3 extensions give "in (?,?,?)". An empty
    // array gives "in ()", which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by created_time desc limit ");
    _stringBuilder.append("?");
    _stringBuilder.append(",");
    _stringBuilder.append("?");
    _stringBuilder.append(" ");
    final String _sql = _stringBuilder.toString();
    // One slot for data_type, one per extension and two for the limit. Example: 3 extensions give
    // 1 + 3 + 2 = 6 placeholders.
    final int _argCount = 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // Extensions fill positions 2 through n+1 in array order. A null entry binds NULL, which
    // equals nothing in an IN test and so adds no rows; a duplicate entry changes nothing either.
    for (String _item : extendList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Recomputes the positions after the loop. Example: with 3 extensions the offset goes to
    // position 5 and the page size to position 6, the last two slots.
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, currentCount);
    _argIndex = 1 + _inputSize + 2;
    _statement.bindLong(_argIndex, count);
    // The whole SQL string, with every value bound, is captured now; subscribing later does not
    // reread extendList.
    return Maybe.fromCallable(new Callable<List<DingTalkMsgInfo>>() {
      @Override
      public List<DingTalkMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
          // Each run builds a fresh list, so emitted lists from separate subscriptions are
          // independent.
          final List<DingTalkMsgInfo> _result = new ArrayList<DingTalkMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DingTalkMsgInfo _item_1;
            _item_1 = new DingTalkMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfName_md5);
            _item_1.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWx_user);
            _item_1.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFile_type);
            _item_1.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfData_type);
            _item_1.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFile_path);
            _item_1.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFile_tag);
            _item_1.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOrigin_file_path);
            _item_1.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFile_name);
            _item_1.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFile_size);
            _item_1.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoice_time);
            _item_1.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item_1.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFile_user);
            _item_1.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOrigin_file_md5);
            _item_1.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFile_extend_name);
            _item_1.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreated_time);
            _item_1.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdate_time);
            _item_1.setUpdate_time(_tmpUpdate_time);
            _result.add(_item_1);
          }
          // Always a non-null list, so the Maybe succeeds even when no extension matches.
          return _result;
        } finally {
          // The statement stays bound for possible resubscription; only this run's cursor is
          // closed.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement once the collector finalizes the callable.
        _statement.release();
      }
    });
  }

  /**
   * Overloads the method above by taking an int file type instead of an extension array. It pages
   * rows that match both data_type and file_type, newest first.
   */
  @Override
  public Maybe<List<DingTalkMsgInfo>> findWxDataTypeMsgInSync(int dataType, int currentCount,
      int count, int type) {
    // Placeholder order is data_type, file_type, offset and page size. type is the last parameter,
    // yet it binds to position 2, so the bind order follows the SQL and not the argument list.
    final String _sql = "SELECT * FROM dingTalk_msg where data_type = ? and file_type =? order by created_time desc limit ?,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // type fills the file_type slot, between data_type and the limit values.
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    // currentCount is the number of rows skipped and count the page size. Example: 0 and 15 return
    // the 15 newest matching rows.
    _statement.bindLong(_argIndex, currentCount);
    _argIndex = 4;
    _statement.bindLong(_argIndex, count);
    return Maybe.fromCallable(new Callable<List<DingTalkMsgInfo>>() {
      @Override
      public List<DingTalkMsgInfo> call() throws Exception {
        // The query runs only on subscription, and again on every subscription.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
          final int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
          final int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
          final int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
          final int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
          final int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
          final int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
          final int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
          final int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
          final int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
          final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
          final int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
          final int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
          final int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
          final int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
          // Column lookup by name keeps the mapping correct whatever order SELECT * returns the
          // columns in.
          final List<DingTalkMsgInfo> _result = new ArrayList<DingTalkMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DingTalkMsgInfo _item;
            _item = new DingTalkMsgInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName_md5;
            _tmpName_md5 = _cursor.getString(_cursorIndexOfName_md5);
            _item.setName_md5(_tmpName_md5);
            final String _tmpWx_user;
            _tmpWx_user = _cursor.getString(_cursorIndexOfWx_user);
            _item.setWx_user(_tmpWx_user);
            final int _tmpFile_type;
            _tmpFile_type = _cursor.getInt(_cursorIndexOfFile_type);
            _item.setFile_type(_tmpFile_type);
            final int _tmpData_type;
            _tmpData_type = _cursor.getInt(_cursorIndexOfData_type);
            _item.setData_type(_tmpData_type);
            final String _tmpFile_path;
            _tmpFile_path = _cursor.getString(_cursorIndexOfFile_path);
            _item.setFile_path(_tmpFile_path);
            final String _tmpFile_tag;
            _tmpFile_tag = _cursor.getString(_cursorIndexOfFile_tag);
            _item.setFile_tag(_tmpFile_tag);
            final String _tmpOrigin_file_path;
            _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOrigin_file_path);
            _item.setOrigin_file_path(_tmpOrigin_file_path);
            final String _tmpFile_name;
            _tmpFile_name = _cursor.getString(_cursorIndexOfFile_name);
            _item.setFile_name(_tmpFile_name);
            final long _tmpFile_size;
            _tmpFile_size = _cursor.getLong(_cursorIndexOfFile_size);
            _item.setFile_size(_tmpFile_size);
            final int _tmpVoice_time;
            _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoice_time);
            _item.setVoice_time(_tmpVoice_time);
            final String _tmpThumbnail;
            _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
            _item.setThumbnail(_tmpThumbnail);
            final String _tmpFile_user;
            _tmpFile_user = _cursor.getString(_cursorIndexOfFile_user);
            _item.setFile_user(_tmpFile_user);
            final String _tmpOrigin_file_md5;
            _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOrigin_file_md5);
            _item.setOrigin_file_md5(_tmpOrigin_file_md5);
            final String _tmpFile_extend_name;
            _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFile_extend_name);
            _item.setFile_extend_name(_tmpFile_extend_name);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreated_time);
            _item.setCreated_time(_tmpCreated_time);
            final long _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdate_time);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
          }
          // The list is never null, so the Maybe always ends in success.
          return _result;
        } finally {
          // The cursor is closed per run, and the statement stays for any later subscription.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement returns to the pool when the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Runs at once and returns every row with the given data_type whose file_name contains fileName.
   * It has no paging, and ORDER BY created_time sorts it oldest first, unlike the newest-first
   * paged queries.
   */
  @Override
  public List<DingTalkMsgInfo> findWxDataTypeMsg2(int dataType, String fileName) {
    // The substring pattern works as in findWxFileDataTypeMsg: % and _ inside fileName act as
    // wildcards, and a null fileName matches no row.
    final String _sql = "SELECT * FROM dingTalk_msg where data_type = ? and file_name like '%' || ? || '%' order by created_time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // A null name binds SQL NULL instead of reaching bindString, which would throw.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // Blocks the calling thread until the query has produced a cursor.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
      // With no LIMIT, the list can hold every matching row in the table.
      final List<DingTalkMsgInfo> _result = new ArrayList<DingTalkMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DingTalkMsgInfo _item;
        _item = new DingTalkMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfName_md5);
        _item.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWx_user);
        _item.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFile_type);
        _item.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfData_type);
        _item.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFile_path);
        _item.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFile_tag);
        _item.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOrigin_file_path);
        _item.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFile_name);
        _item.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFile_size);
        _item.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoice_time);
        _item.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFile_user);
        _item.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOrigin_file_md5);
        _item.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFile_extend_name);
        _item.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreated_time);
        _item.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdate_time);
        _item.setUpdate_time(_tmpUpdate_time);
        _result.add(_item);
      }
      // Rows arrive in ascending created_time, so the oldest match comes first.
      return _result;
    } finally {
      // Closes the cursor, then returns the pooled statement, in the same order as the other
      // synchronous reads.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs at once and returns every row with the given data_type whose file_extend_name is in
   * extendList and whose file_name contains fileName, oldest first and without paging.
   */
  @Override
  public List<DingTalkMsgInfo> findWxDataTypeMsgInSync2(int dataType, String[] extendList,
      String fileName) {
    // The SQL is assembled here because the IN list needs one placeholder per extension.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM dingTalk_msg where data_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" and file_extend_name in (");
    // A null extendList throws NullPointerException before any query is built.
    final int _inputSize = extendList.length;
    // Example: 2 extensions append "?,?". An empty array leaves "in ()", which matches nothing, so
    // the result is empty whatever fileName is.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The name pattern follows the IN list, so its placeholder comes after every extension slot.
    _stringBuilder.append(") and file_name like '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%' order by created_time ");
    final String _sql = _stringBuilder.toString();
    // One slot for data_type, n for the extensions and one for the name. Example: 2 extensions
    // give 1 + 2 + 1 = 4 placeholders.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataType);
    _argIndex = 2;
    // Extensions bind to positions 2 through n+1 in array order, and a null entry binds NULL,
    // which never matches in the IN test.
    for (String _item : extendList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The name goes in the last slot. Example: with 2 extensions it binds at position 4.
    _argIndex = 1 + _inputSize + 1;
    // A null fileName binds NULL, which turns the LIKE pattern into NULL, so no row matches.
    if (fileName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fileName);
    }
    // The query runs immediately on the calling thread, unlike the Maybe variants.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
      final int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
      final int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
      final int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
      final int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
      final int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
      final int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
      final int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
      final int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
      final int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
      final int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
      final int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
      // The list is presized to the number of rows that passed all three filters.
      final List<DingTalkMsgInfo> _result = new ArrayList<DingTalkMsgInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DingTalkMsgInfo _item_1;
        _item_1 = new DingTalkMsgInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName_md5;
        _tmpName_md5 = _cursor.getString(_cursorIndexOfName_md5);
        _item_1.setName_md5(_tmpName_md5);
        final String _tmpWx_user;
        _tmpWx_user = _cursor.getString(_cursorIndexOfWx_user);
        _item_1.setWx_user(_tmpWx_user);
        final int _tmpFile_type;
        _tmpFile_type = _cursor.getInt(_cursorIndexOfFile_type);
        _item_1.setFile_type(_tmpFile_type);
        final int _tmpData_type;
        _tmpData_type = _cursor.getInt(_cursorIndexOfData_type);
        _item_1.setData_type(_tmpData_type);
        final String _tmpFile_path;
        _tmpFile_path = _cursor.getString(_cursorIndexOfFile_path);
        _item_1.setFile_path(_tmpFile_path);
        final String _tmpFile_tag;
        _tmpFile_tag = _cursor.getString(_cursorIndexOfFile_tag);
        _item_1.setFile_tag(_tmpFile_tag);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOrigin_file_path);
        _item_1.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFile_name);
        _item_1.setFile_name(_tmpFile_name);
        final long _tmpFile_size;
        _tmpFile_size = _cursor.getLong(_cursorIndexOfFile_size);
        _item_1.setFile_size(_tmpFile_size);
        final int _tmpVoice_time;
        _tmpVoice_time = _cursor.getInt(_cursorIndexOfVoice_time);
        _item_1.setVoice_time(_tmpVoice_time);
        final String _tmpThumbnail;
        _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
        _item_1.setThumbnail(_tmpThumbnail);
        final String _tmpFile_user;
        _tmpFile_user = _cursor.getString(_cursorIndexOfFile_user);
        _item_1.setFile_user(_tmpFile_user);
        final String _tmpOrigin_file_md5;
        _tmpOrigin_file_md5 = _cursor.getString(_cursorIndexOfOrigin_file_md5);
        _item_1.setOrigin_file_md5(_tmpOrigin_file_md5);
        final String _tmpFile_extend_name;
        _tmpFile_extend_name = _cursor.getString(_cursorIndexOfFile_extend_name);
        _item_1.setFile_extend_name(_tmpFile_extend_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreated_time);
        _item_1.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdate_time);
        _item_1.setUpdate_time(_tmpUpdate_time);
        _result.add(_item_1);
      }
      // Never null: a query with no matches returns an empty list.
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, so the pool never receives a
      // query that an open cursor still uses.
      _cursor.close();
      _statement.release();
    }
  }
}
