package com.teltezo.tp.wx.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.teltezo.tp.wx.bean.WxAccountInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the wx_account table, in the form of the generated WxUserDao_Impl.
 */
public class WxAccountDao_Impl implements WxAccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWxAccountInfo;

  public WxAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insert statement is built once here and reused for every insert.
    this.__insertionAdapterOfWxAccountInfo = new EntityInsertionAdapter<WxAccountInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so the table assigns the id, while a nonzero id
        // is inserted as given. OR ABORT makes a constraint conflict fail the insert with an
        // exception. The column order here fixes bind indexes 1 to 8 below.
        return "INSERT OR ABORT INTO `wx_account`(`id`,`wx_user_account`,`wx_user_alias`,`wx_user_avater`,`origin_file_path`,`file_name`,`created_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxAccountInfo value) {
        // Every index is bound on each call, because the statement is reused between inserts.
        stmt.bindLong(1, value.getId());
        // bindString refuses null, so each nullable string binds NULL explicitly.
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
        // The times are bound as numbers. SearchWxCore fills both from currentTimeMillis.
        stmt.bindLong(7, value.getCreated_time());
        stmt.bindLong(8, value.getUpdate_time());
      }
    };
  }

  @Override
  public void insert(final WxAccountInfo toInsert) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWxAccountInfo.insert(toInsert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<WxAccountInfo> findAll() {
    final String _sql = "SELECT * FROM wx_account";
    // The query takes zero arguments. The pooled statement is returned by release in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Throws IllegalArgumentException if the table lacks this column, so a schema that is out of
      // step fails here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfWxUserAccount = _cursor.getColumnIndexOrThrow("wx_user_account");
      final int _cursorIndexOfWxUserAlias = _cursor.getColumnIndexOrThrow("wx_user_alias");
      final int _cursorIndexOfWxUserAvater = _cursor.getColumnIndexOrThrow("wx_user_avater");
      final int _cursorIndexOfOriginFilePath = _cursor.getColumnIndexOrThrow("origin_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      // The list is presized from the row count.
      final List<WxAccountInfo> result = new ArrayList<WxAccountInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WxAccountInfo _item;
        _item = new WxAccountInfo();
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
      // Both calls run even when reading throws, so neither the cursor nor the pooled statement is
      // left open. The cursor is closed before the statement is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WxAccountInfo findWxByAccount(final String account) {
    // Because of limit 1, only the first row is read when several rows share an account.
    final String _sql = "SELECT * FROM wx_account where wx_user_account = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null account binds NULL, and "= NULL" matches no row, so the result is null.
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
      final WxAccountInfo _result;
      // An empty result yields null, not an empty object.
      if(_cursor.moveToFirst()) {
        _result = new WxAccountInfo();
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

  @Override
  public WxAccountInfo findById(final int id) {
    // There is no limit clause, but only the first row is read.
    final String _sql = "SELECT * FROM wx_account where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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
      final WxAccountInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new WxAccountInfo();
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
