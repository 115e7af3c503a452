/*
 * Implements WxTransMsgDao over a RoomDatabase for the wx_transfer_msg table. The constructor
 * builds three adapters that hold the insert, delete-by-id and update-by-id SQL, each with a
 * binder that copies a WxTransMsgInfo into statement parameters. Each write method runs its
 * adapter inside its own transaction. findWxMsg returns a Flowable that reruns its query whenever
 * wx_transfer_msg changes, while findByMd5 queries once on the calling thread; both map cursor
 * columns to new WxTransMsgInfo objects by column name.
 */
package com.teltezo.tp.wx.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import com.teltezo.tp.wx.bean.WxTransMsgInfo;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public class WxTransMsgDao_Impl implements WxTransMsgDao {
  /**
   * Database that every method below queries and opens transactions on; the three adapters are
   * bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement and its binder, reused by every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfWxTransMsgInfo;

  /**
   * Deletes by id only; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWxTransMsgInfo;

  /**
   * Rewrites all fifteen columns of the row whose id matches the passed object.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfWxTransMsgInfo;

  public WxTransMsgDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWxTransMsgInfo = new EntityInsertionAdapter<WxTransMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an object with id 0 lets SQLite assign the key
        // when id is the integer primary key, while a non-zero id is inserted as given. OR ABORT
        // makes a constraint clash, such as an existing id, fail the statement with an exception.
        return "INSERT OR ABORT INTO `wx_transfer_msg`(`id`,`name_md5`,`file_path`,`file_tag`,`origin_file_path`,`file_name`,`file_size`,`voice_time`,`thumbnail`,`origin_file_md5`,`file_extend_name`,`created_time`,`update_time`,`export_id`,`file_user`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxTransMsgInfo value) {
        // Parameter positions 1 to 15 follow the column list in createQuery one for one, so adding
        // or reordering a column means changing both in step.
        stmt.bindLong(1, value.getId());
        // Object-typed fields are checked because bindString does not accept null; a null field is
        // stored as SQL NULL instead. Numeric fields are primitives and are bound directly.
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
      }
    };
    this.__deletionAdapterOfWxTransMsgInfo = new EntityDeletionOrUpdateAdapter<WxTransMsgInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `wx_transfer_msg` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxTransMsgInfo value) {
        // Only the id is bound, so a row is removed whenever its id matches, whatever its other
        // columns hold.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWxTransMsgInfo = new EntityDeletionOrUpdateAdapter<WxTransMsgInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail the statement with an exception rather than skip
        // the row.
        return "UPDATE OR ABORT `wx_transfer_msg` SET `id` = ?,`name_md5` = ?,`file_path` = ?,`file_tag` = ?,`origin_file_path` = ?,`file_name` = ?,`file_size` = ?,`voice_time` = ?,`thumbnail` = ?,`origin_file_md5` = ?,`file_extend_name` = ?,`created_time` = ?,`update_time` = ?,`export_id` = ?,`file_user` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WxTransMsgInfo value) {
        // Position 1 sets id to its own value and position 16 selects the row, both from getId(),
        // so the key never changes. An id that matches no row updates nothing and raises no error.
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
        // Fills the WHERE id = ? parameter, which comes after the fifteen SET values.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public void insert(WxTransMsgInfo wxTransMsgInfo) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWxTransMsgInfo.insert(wxTransMsgInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(WxTransMsgInfo wxTransMsgInfo) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the DELETE touched, so the result is 0 when no row has
      // that id.
      _total +=__deletionAdapterOfWxTransMsgInfo.handle(wxTransMsgInfo);
      __db.setTransactionSuccessful();
      // The return value is fixed before finally runs, so the count reaches the caller after
      // endTransaction has committed.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(WxTransMsgInfo wxTransMsgInfo) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded, so callers cannot tell whether a row with
      // this id existed.
      __updateAdapterOfWxTransMsgInfo.handle(wxTransMsgInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<WxTransMsgInfo>> findWxMsg(int offset, int count) {
    // SQLite reads LIMIT a,b as skip a rows, then take b. For example, offset 20 and count 10 give
    // rows 21 to 30, ordered by update_time newest first.
    final String _sql = "SELECT * FROM wx_transfer_msg  order by update_time desc limit ?,?  ";
    // The statement is acquired once and kept for the life of the Flowable, because the callable
    // below reruns it each time the table changes; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    _argIndex = 2;
    _statement.bindLong(_argIndex, count);
    // The table-name array tells Room which table to watch: each change to wx_transfer_msg makes
    // call() run again and emit a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"wx_transfer_msg"}, new Callable<List<WxTransMsgInfo>>() {
      @Override
      public List<WxTransMsgInfo> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the mapping holds whatever order SELECT * returns; a
          // missing column throws IllegalArgumentException.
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
          // getCount sizes the list up front; a page with no rows yields an empty list, not null.
          final List<WxTransMsgInfo> _result = new ArrayList<WxTransMsgInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WxTransMsgInfo _item;
            // Each row becomes a new WxTransMsgInfo, so lists from separate emissions share no
            // objects.
            _item = new WxTransMsgInfo();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
            _item.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
            _item.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
            _item.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
            _item.setFile_name(_cursor.getString(_cursorIndexOfFileName));
            _item.setFile_size(_cursor.getLong(_cursorIndexOfFileSize));
            _item.setVoice_time(_cursor.getInt(_cursorIndexOfVoiceTime));
            _item.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
            _item.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOriginFileMd5));
            _item.setFile_extend_name(_cursor.getString(_cursorIndexOfFileExtendName));
            _item.setCreated_time(_cursor.getLong(_cursorIndexOfCreatedTime));
            _item.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
            _item.setExport_id(_cursor.getLong(_cursorIndexOfExportId));
            _item.setFile_user(_cursor.getString(_cursorIndexOfFileUser));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when mapping throws, while the statement
          // stays open for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing returns the statement to Room's shared pool; this waits until the callable is
        // garbage-collected, because every rerun reuses the statement.
        _statement.release();
      }
    });
  }

  @Override
  public WxTransMsgInfo findByMd5(String nameMd5) {
    final String _sql = "SELECT * FROM wx_transfer_msg  where name_md5 =?  order by update_time desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash is bound as NULL, and name_md5 = NULL never matches in SQL, so a null argument
    // always returns null.
    if (nameMd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nameMd5);
    }
    // Runs synchronously on the calling thread, unlike findWxMsg, and does not watch the table for
    // later changes.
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
      final WxTransMsgInfo _result;
      // Only the first row is read. If several rows share the hash, ORDER BY update_time desc
      // makes it the most recently updated one.
      if(_cursor.moveToFirst()) {
        _result = new WxTransMsgInfo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setName_md5(_cursor.getString(_cursorIndexOfNameMd5));
        _result.setFile_path(_cursor.getString(_cursorIndexOfFilePath));
        _result.setFile_tag(_cursor.getString(_cursorIndexOfFileTag));
        _result.setOrigin_file_path(_cursor.getString(_cursorIndexOfOriginFilePath));
        _result.setFile_name(_cursor.getString(_cursorIndexOfFileName));
        _result.setFile_size(_cursor.getLong(_cursorIndexOfFileSize));
        _result.setVoice_time(_cursor.getInt(_cursorIndexOfVoiceTime));
        _result.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
        _result.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOriginFileMd5));
        _result.setFile_extend_name(_cursor.getString(_cursorIndexOfFileExtendName));
        _result.setCreated_time(_cursor.getLong(_cursorIndexOfCreatedTime));
        _result.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdateTime));
        _result.setExport_id(_cursor.getLong(_cursorIndexOfExportId));
        _result.setFile_user(_cursor.getString(_cursorIndexOfFileUser));
      } else {
        // When no row matches, the method returns null rather than an empty object, so callers
        // must check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the statement are freed here because this query runs only once.
      _cursor.close();
      _statement.release();
    }
  }
}
