package com.teltezo.tp.wx.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.teltezo.tp.wx.bean.WxExportInfo;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the wx_audio_export table, in the form of the generated Impls beside it.
 */
public class WxExportInfoDao_Impl implements WxExportInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfWxExportInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWxExportInfo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWxExportInfo;

  public WxExportInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWxExportInfo = new EntityInsertionAdapter<WxExportInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid. Any other id is
        // inserted as given, and one that already exists aborts the insert with a constraint
        // exception.
        return "INSERT OR ABORT INTO `wx_audio_export`(`id`,`export_alias`,`created_time`,`platform`,`export_type`,`desc`,`total_size`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxExportInfo value) {
        // The bind indexes follow the column order in createQuery, so the two must change
        // together.
        stmt.bindLong(1, value.getId());
        // A null text field is stored as NULL; bindString does not accept null.
        if (value.getExport_alias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExport_alias());
        }
        stmt.bindLong(3, value.getCreated_time());
        stmt.bindLong(4, value.getPlatform());
        stmt.bindLong(5, value.getExport_type());
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        stmt.bindLong(7, value.getTotal_size());
        stmt.bindLong(8, value.getUpdate_time());
      }
    };
    this.__deletionAdapterOfWxExportInfo = new EntityDeletionOrUpdateAdapter<WxExportInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so the other fields may be stale. No matching row is not an
        // error.
        return "DELETE FROM `wx_audio_export` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxExportInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWxExportInfo = new EntityDeletionOrUpdateAdapter<WxExportInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, id included. Parameter 9 binds the same id for the WHERE, so
        // the id itself never changes and an id of 0 matches nothing.
        return "UPDATE OR ABORT `wx_audio_export` SET `id` = ?,`export_alias` = ?,`created_time` = ?,`platform` = ?,`export_type` = ?,`desc` = ?,`total_size` = ?,`update_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxExportInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getExport_alias() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExport_alias());
        }
        stmt.bindLong(3, value.getCreated_time());
        stmt.bindLong(4, value.getPlatform());
        stmt.bindLong(5, value.getExport_type());
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        stmt.bindLong(7, value.getTotal_size());
        stmt.bindLong(8, value.getUpdate_time());
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public long insert(final WxExportInfo info) {
    // Runs the insert in a transaction. When it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfWxExportInfo.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WxExportInfo info) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here, so updating a missing
      // row passes silently.
      __updateAdapterOfWxExportInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WxExportInfo info) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfWxExportInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WxExportInfo findById(final int id) {
    final String _sql = "SELECT * FROM wx_audio_export where id = ?";
    // The query comes from Room's shared pool and must be released once, after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column indexes are looked up once by name. A schema without one of these columns
      // throws here, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExportAlias = _cursor.getColumnIndexOrThrow("export_alias");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfExportType = _cursor.getColumnIndexOrThrow("export_type");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("total_size");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final WxExportInfo _result;
      // Only the first row is read, since ids are unique. No row gives null.
      if(_cursor.moveToFirst()) {
        _result = new WxExportInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpExport_alias;
        // A NULL column reads as null from getString, and as 0 from getInt and getLong.
        _tmpExport_alias = _cursor.getString(_cursorIndexOfExportAlias);
        _result.setExport_alias(_tmpExport_alias);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreated_time(_tmpCreated_time);
        final int _tmpPlatform;
        _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final int _tmpExport_type;
        _tmpExport_type = _cursor.getInt(_cursorIndexOfExportType);
        _result.setExport_type(_tmpExport_type);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _result.setDesc(_tmpDesc);
        final int _tmpTotal_size;
        _tmpTotal_size = _cursor.getInt(_cursorIndexOfTotalSize);
        _result.setTotal_size(_tmpTotal_size);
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
  public WxExportInfo findByAlias(final int exportType, final String alias) {
    final String _sql = "SELECT * FROM wx_audio_export where export_type = ? and export_alias = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, exportType);
    _argIndex = 2;
    // "export_alias = NULL" matches no row, so a null alias always returns null.
    if (alias == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, alias);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfExportAlias = _cursor.getColumnIndexOrThrow("export_alias");
      final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
      final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
      final int _cursorIndexOfExportType = _cursor.getColumnIndexOrThrow("export_type");
      final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
      final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("total_size");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
      final WxExportInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new WxExportInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpExport_alias;
        _tmpExport_alias = _cursor.getString(_cursorIndexOfExportAlias);
        _result.setExport_alias(_tmpExport_alias);
        final long _tmpCreated_time;
        _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
        _result.setCreated_time(_tmpCreated_time);
        final int _tmpPlatform;
        _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
        _result.setPlatform(_tmpPlatform);
        final int _tmpExport_type;
        _tmpExport_type = _cursor.getInt(_cursorIndexOfExportType);
        _result.setExport_type(_tmpExport_type);
        final String _tmpDesc;
        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        _result.setDesc(_tmpDesc);
        final int _tmpTotal_size;
        _tmpTotal_size = _cursor.getInt(_cursorIndexOfTotalSize);
        _result.setTotal_size(_tmpTotal_size);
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
  public Maybe<List<WxExportInfo>> findAll(final int platform, final int type, final int offset,
      final int limit) {
    // The offset comes first. For example, offset 20 and limit 10 give rows 21 to 30; a negative
    // limit means no limit in SQLite.
    final String _sql = "SELECT * FROM wx_audio_export where platform = ? and export_type = ? order by update_time desc limit ?,?";
    // The arguments are bound now, but the query runs only when the Maybe is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, platform);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 4;
    _statement.bindLong(_argIndex, limit);
    // Each subscription runs the query again on the subscriber's thread. No rows emits an empty
    // list as success, not an empty completion.
    return Maybe.fromCallable(new Callable<List<WxExportInfo>>() {
      @Override
      public List<WxExportInfo> call() throws Exception {
        // Every subscription reuses the same statement, so it is not released here.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfExportAlias = _cursor.getColumnIndexOrThrow("export_alias");
          final int _cursorIndexOfCreatedTime = _cursor.getColumnIndexOrThrow("created_time");
          final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
          final int _cursorIndexOfExportType = _cursor.getColumnIndexOrThrow("export_type");
          final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
          final int _cursorIndexOfTotalSize = _cursor.getColumnIndexOrThrow("total_size");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          // Presized to the row count, so filling it never grows the list.
          final List<WxExportInfo> _result = new ArrayList<WxExportInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxExportInfo _item;
            _item = new WxExportInfo();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpExport_alias;
            _tmpExport_alias = _cursor.getString(_cursorIndexOfExportAlias);
            _item.setExport_alias(_tmpExport_alias);
            final long _tmpCreated_time;
            _tmpCreated_time = _cursor.getLong(_cursorIndexOfCreatedTime);
            _item.setCreated_time(_tmpCreated_time);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
            _item.setPlatform(_tmpPlatform);
            final int _tmpExport_type;
            _tmpExport_type = _cursor.getInt(_cursorIndexOfExportType);
            _item.setExport_type(_tmpExport_type);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.setDesc(_tmpDesc);
            final int _tmpTotal_size;
            _tmpTotal_size = _cursor.getInt(_cursorIndexOfTotalSize);
            _item.setTotal_size(_tmpTotal_size);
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

      // Because subscriptions share the statement, it goes back to the pool only when this
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
