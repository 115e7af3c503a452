/*
 * Maps WxUserInfo objects to and from rows of the wx_users table on a RoomDatabase. The
 * constructor builds three statement adapters once, each holding its SQL and binding an entity's
 * fields to numbered parameters. insert, delete and update each run one adapter inside its own
 * transaction. findAll and findWxByAccount run SELECTs, look up each column's index by name, and
 * copy every row into a new WxUserInfo. The cursor and the pooled query are released in finally
 * blocks whether or not reading succeeds.
 */
package com.teltezo.tp.wx.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.teltezo.tp.wx.bean.WxUserInfo;

import java.util.ArrayList;
import java.util.List;

public class WxUserDao_Impl implements WxUserDao {
  /**
   * Shared by all three adapters and both queries, so every statement runs against the same
   * database and transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWxUserInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWxUserInfo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWxUserInfo;

  public WxUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The nullif(?, 0) turns an id of 0 into NULL, so an unset id of 0 reaches the table as NULL
    // rather than as 0. OR ABORT makes a constraint conflict fail the statement with an exception.
    this.__insertionAdapterOfWxUserInfo = new EntityInsertionAdapter<WxUserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `wx_users`(`id`,`wx_user_account`,`wx_user_alias`,`wx_user_avater`,`origin_file_path`,`file_name`,`created_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxUserInfo value) {
        // Parameter positions follow the column list in the SQL. For example, an entity with id 0
        // binds 0 at position 1, which nullif then turns into NULL.
        stmt.bindLong(1, value.getId());
        // Each nullable string field is bound as SQL NULL when it is null and as text otherwise,
        // so no null is passed to bindString.
        if (value.getWx_user_account() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWx_user_account());
        }
        if (value.getWx_user_alias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWx_user_alias());
        }
        if (value.getWx_user_avater() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWx_user_avater());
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
        // The two times are primitive longs and are always bound as numbers, never as NULL.
        stmt.bindLong(7, value.getCreated_time());
        stmt.bindLong(8, value.getUpdate_time());
      }
    };
    // Rows are matched by id alone, so the entity's other fields do not affect which row is
    // deleted.
    this.__deletionAdapterOfWxUserInfo = new EntityDeletionOrUpdateAdapter<WxUserInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `wx_users` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxUserInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Every column is rewritten, including id, and the row is chosen by parameter 9. Because
    // positions 1 and 9 both come from getId, the id itself never changes through this statement.
    this.__updateAdapterOfWxUserInfo = new EntityDeletionOrUpdateAdapter<WxUserInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `wx_users` SET `id` = ?,`wx_user_account` = ?,`wx_user_alias` = ?,`wx_user_avater` = ?,`origin_file_path` = ?,`file_name` = ?,`created_time` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxUserInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getWx_user_account() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWx_user_account());
        }
        if (value.getWx_user_alias() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWx_user_alias());
        }
        if (value.getWx_user_avater() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getWx_user_avater());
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
        stmt.bindLong(7, value.getCreated_time());
        stmt.bindLong(8, value.getUpdate_time());
        // Fills the WHERE clause. For example, an entity with id 5 updates only the row whose id
        // is 5, and if no row has id 5 nothing is written.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final WxUserInfo toInsert) {
    // The transaction wraps the single insert. setTransactionSuccessful is reached only if the
    // insert did not throw, so endTransaction in finally commits on success and rolls back on
    // failure.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWxUserInfo.insert(toInsert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WxUserInfo toDeleted) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is discarded here. Deleting an entity
      // whose id has no row therefore finishes quietly.
      __deletionAdapterOfWxUserInfo.handle(toDeleted);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WxUserInfo toUpdate) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so updating a missing id is not
      // reported to the caller.
      __updateAdapterOfWxUserInfo.handle(toUpdate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WxUserInfo> findAll() {
    final String _sql = "SELECT * FROM wx_users";
    // The query takes no arguments, so it is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the result set lacks a column, so a table missing any of
      // these columns fails before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWxUserAccount = _cursor.getColumnIndexOrThrow("wx_user_account");
      final int _cursorIndexOfWxUserAlias = _cursor.getColumnIndexOrThrow("wx_user_alias");
      final int _cursorIndexOfWxUserAvater = _cursor.getColumnIndexOrThrow("wx_user_avater");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      // Sized to the row count. An empty table returns an empty list, never null.
      final List<WxUserInfo> result = new ArrayList<WxUserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxUserInfo _item;
        _item = new WxUserInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpWx_user_account;
        _tmpWx_user_account = _cursor.getString(_cursorIndexOfWxUserAccount);
        _item.setWx_user_account(_tmpWx_user_account);
        final String _tmpWx_user_alias;
        _tmpWx_user_alias = _cursor.getString(_cursorIndexOfWxUserAlias);
        _item.setWx_user_alias(_tmpWx_user_alias);
        final String _tmpWx_user_avater;
        _tmpWx_user_avater = _cursor.getString(_cursorIndexOfWxUserAvater);
        _item.setWx_user_avater(_tmpWx_user_avater);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _item.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _item.setFile_name(_tmpFile_name);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _item.setCreated_time(_tmpCreated_time);
        final long _tmpUpdate_time;
        _tmpUpdate_time = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdate_time(_tmpUpdate_time);
        result.add(_item);
      }
      return result;
    } finally {
      // Closing the cursor comes first, then release returns the query object to Room's pool.
      // Neither step is skipped when a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WxUserInfo findWxByAccount(final String account) {
    final String _sql = "SELECT * FROM wx_users where wx_user_account = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account binds NULL, and in SQL "wx_user_account = NULL" never matches, so a null
    // account always yields a null result.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWxUserAccount = _cursor.getColumnIndexOrThrow("wx_user_account");
      final int _cursorIndexOfWxUserAlias = _cursor.getColumnIndexOrThrow("wx_user_alias");
      final int _cursorIndexOfWxUserAvater = _cursor.getColumnIndexOrThrow("wx_user_avater");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final WxUserInfo _result;
      // With limit 1 there is at most one row. When moveToFirst finds none, the method returns
      // null rather than an empty object.
      if(_cursor.moveToFirst()) {
        _result = new WxUserInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpWx_user_account;
        _tmpWx_user_account = _cursor.getString(_cursorIndexOfWxUserAccount);
        _result.setWx_user_account(_tmpWx_user_account);
        final String _tmpWx_user_alias;
        _tmpWx_user_alias = _cursor.getString(_cursorIndexOfWxUserAlias);
        _result.setWx_user_alias(_tmpWx_user_alias);
        final String _tmpWx_user_avater;
        _tmpWx_user_avater = _cursor.getString(_cursorIndexOfWxUserAvater);
        _result.setWx_user_avater(_tmpWx_user_avater);
        final String _tmpOrigin_file_path;
        _tmpOrigin_file_path = _cursor.getString(_cursorIndexOfOriginFilePath);
        _result.setOrigin_file_path(_tmpOrigin_file_path);
        final String _tmpFile_name;
        _tmpFile_name = _cursor.getString(_cursorIndexOfFileName);
        _result.setFile_name(_tmpFile_name);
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
}
