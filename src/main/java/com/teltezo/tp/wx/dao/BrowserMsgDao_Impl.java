/*
 * Maps rows of the browser_msg table to BrowserMsgInfo objects and back. It offers insert, update
 * and delete by id, plus lookups by data_type, by text inside file_name, by a list of
 * file_extend_name values and by name_md5. Each write runs its statement adapter inside its own
 * transaction on the shared RoomDatabase, and a throwing statement makes that write roll back.
 * Blocking queries take a pooled RoomSQLiteQuery, copy the cursor into objects column by column,
 * and release both cursor and statement in finally. The Maybe and Flowable queries bind their
 * statement at once but run it later, on subscription or on table change, so they keep the
 * statement until their callable is garbage collected.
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

import com.teltezo.tp.wx.bean.BrowserMsgInfo;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BrowserMsgDao against one RoomDatabase. Its only state is that database and the three
 * statement adapters built once in the constructor.
 */
public class BrowserMsgDao_Impl implements BrowserMsgDao {
    /**
     * Every query and transaction goes through this database; the reactive callables reach it
     * through BrowserMsgDao_Impl.this.
     */
    private final RoomDatabase __db;

    /**
     * Writes all 17 columns of one BrowserMsgInfo as a new row; insert() is its only user.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes by id alone, so every other field of the object passed in is ignored.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Rewrites all 17 columns of the row whose id equals the object's id.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * The adapters are only built here; each compiles its SQL against this database when first
     * used.
     */
    public BrowserMsgDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;

        this.insertionAdapter = new EntityInsertionAdapter<BrowserMsgInfo>(roomDatabase) {
            public String createQuery() {
                // The column order here fixes bind positions 1 to 17 in bind below. Adding a
                // column means changing this list, the VALUES count and every index after it.
                return "INSERT OR ABORT INTO `browser_msg`(`id`,`name_md5`,`wx_user`,`file_type`,`data_type`,`file_path`,`file_tag`,`origin_file_path`,`file_name`,`file_size`,`voice_time`,`thumbnail`,`file_user`,`origin_file_md5`,`file_extend_name`,`created_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BrowserMsgInfo browserMsgInfo) {
                // nullif turns an id of 0 into NULL, so an object with id 0 lets SQLite choose the
                // row key instead of storing 0. Any other id is inserted as given, and under OR
                // ABORT a constraint clash on it aborts the statement with an exception.
                supportSQLiteStatement.bindLong(1, browserMsgInfo.getId());
                // Each nullable String column is bound with bindNull when absent, because
                // bindString rejects a Java null. Primitive columns need no such check.
                if (browserMsgInfo.getName_md5() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, browserMsgInfo.getName_md5());
                }
                if (browserMsgInfo.getWx_user() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, browserMsgInfo.getWx_user());
                }
                supportSQLiteStatement.bindLong(4, browserMsgInfo.getFile_type());
                supportSQLiteStatement.bindLong(5, browserMsgInfo.getData_type());
                if (browserMsgInfo.getFile_path() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, browserMsgInfo.getFile_path());
                }
                if (browserMsgInfo.getFile_tag() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, browserMsgInfo.getFile_tag());
                }
                if (browserMsgInfo.getOrigin_file_path() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, browserMsgInfo.getOrigin_file_path());
                }
                if (browserMsgInfo.getFile_name() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, browserMsgInfo.getFile_name());
                }
                // file_size, created_time and update_time are longs. The other numeric fields are
                // ints, widened to long.
                supportSQLiteStatement.bindLong(10, browserMsgInfo.getFile_size());
                supportSQLiteStatement.bindLong(11, browserMsgInfo.getVoice_time());
                if (browserMsgInfo.getThumbnail() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, browserMsgInfo.getThumbnail());
                }
                if (browserMsgInfo.getFile_user() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, browserMsgInfo.getFile_user());
                }
                if (browserMsgInfo.getOrigin_file_md5() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, browserMsgInfo.getOrigin_file_md5());
                }
                if (browserMsgInfo.getFile_extend_name() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, browserMsgInfo.getFile_extend_name());
                }
                // Both timestamps are stored exactly as the object holds them; nothing in this
                // insert fills them in.
                supportSQLiteStatement.bindLong(16, browserMsgInfo.getCreated_time());
                supportSQLiteStatement.bindLong(17, browserMsgInfo.getUpdate_time());
            }
        };

        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BrowserMsgInfo>(roomDatabase) {
            public String createQuery() {
                // Only the key is bound. An object whose id matches no row changes nothing and
                // makes delete() return 0.
                return "DELETE FROM `browser_msg` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BrowserMsgInfo browserMsgInfo) {
                supportSQLiteStatement.bindLong(1, browserMsgInfo.getId());
            }
        };

        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BrowserMsgInfo>(roomDatabase) {
            public String createQuery() {
                // Positions 1 to 17 mirror the insert column order, and position 18 is the WHERE
                // id. The id is also written back with that same value, so an update never moves a
                // row to another key.
                return "UPDATE OR ABORT `browser_msg` SET `id` = ?,`name_md5` = ?,`wx_user` = ?,`file_type` = ?,`data_type` = ?,`file_path` = ?,`file_tag` = ?,`origin_file_path` = ?,`file_name` = ?,`file_size` = ?,`voice_time` = ?,`thumbnail` = ?,`file_user` = ?,`origin_file_md5` = ?,`file_extend_name` = ?,`created_time` = ?,`update_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BrowserMsgInfo browserMsgInfo) {
                supportSQLiteStatement.bindLong(1, browserMsgInfo.getId());
                if (browserMsgInfo.getName_md5() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, browserMsgInfo.getName_md5());
                }
                if (browserMsgInfo.getWx_user() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, browserMsgInfo.getWx_user());
                }
                supportSQLiteStatement.bindLong(4, browserMsgInfo.getFile_type());
                supportSQLiteStatement.bindLong(5, browserMsgInfo.getData_type());
                if (browserMsgInfo.getFile_path() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, browserMsgInfo.getFile_path());
                }
                if (browserMsgInfo.getFile_tag() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, browserMsgInfo.getFile_tag());
                }
                if (browserMsgInfo.getOrigin_file_path() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, browserMsgInfo.getOrigin_file_path());
                }
                if (browserMsgInfo.getFile_name() == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, browserMsgInfo.getFile_name());
                }
                supportSQLiteStatement.bindLong(10, browserMsgInfo.getFile_size());
                supportSQLiteStatement.bindLong(11, browserMsgInfo.getVoice_time());
                if (browserMsgInfo.getThumbnail() == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, browserMsgInfo.getThumbnail());
                }
                if (browserMsgInfo.getFile_user() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, browserMsgInfo.getFile_user());
                }
                if (browserMsgInfo.getOrigin_file_md5() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, browserMsgInfo.getOrigin_file_md5());
                }
                if (browserMsgInfo.getFile_extend_name() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, browserMsgInfo.getFile_extend_name());
                }
                supportSQLiteStatement.bindLong(16, browserMsgInfo.getCreated_time());
                supportSQLiteStatement.bindLong(17, browserMsgInfo.getUpdate_time());
                // The second binding of the id fills the WHERE clause. With id 5 the statement
                // sets id = 5 on the row where id = 5, or touches nothing if there is no such row.
                supportSQLiteStatement.bindLong(18, browserMsgInfo.getId());
            }
        };
    }

    /**
     * The insert runs in a transaction. If INSERT OR ABORT throws, for example on a constraint
     * failure, setTransactionSuccessful is skipped and endTransaction rolls the work back.
     */
    @Override
    public void insert(BrowserMsgInfo browserMsgInfo) {
        this.__db.beginTransaction();
        try {
            this.insertionAdapter.insert(browserMsgInfo);
            // Marking success before endTransaction is what commits the row; without this call the
            // insert would be undone.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Returns how many rows matched the id and were removed, which is 0 when the id is not in the
     * table.
     */
    @Override
    public int delete(BrowserMsgInfo browserMsgInfo) {
        this.__db.beginTransaction();
        try {
            // handle runs the DELETE and returns its affected-row count. The running total
            // starting at 0 would let several entities' counts be added; here there is one.
            int total = 0 + this.deletionAdapter.handle(browserMsgInfo);
            this.__db.setTransactionSuccessful();
            return total;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Works like delete, but the affected-row count from handle is dropped, so a caller cannot
     * tell whether any row matched.
     */
    @Override
    public void update(BrowserMsgInfo browserMsgInfo) {
        this.__db.beginTransaction();
        try {
            this.updateAdapter.handle(browserMsgInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The query has no WHERE clause, so this returns every row of browser_msg, read fully into
     * memory, in whatever order SQLite yields them.
     */
    @Override
    public List<BrowserMsgInfo> findQQMsg() {
        // Nothing is bound, so the pooled statement is acquired with zero argument slots.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg ", 0);
        // The query runs on the calling thread and blocks until the cursor is open.
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indexes are looked up by name once per cursor, so the row loop does not
            // search for them again. A missing column throws IllegalArgumentException before any
            // row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
            int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
            int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
            int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
            int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
            int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
            int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
            int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
            int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
            int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
            int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
            int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
            int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
            int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
            // The initial capacity is the cursor's row count, so the list never has to grow while
            // it is filled.
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                // Each field comes from its own column. A NULL text column yields null, and getInt
                // or getLong on a NULL numeric column yields 0 on Android cursors.
                browserMsgInfo.setId(_cursor.getInt(_cursorIndexOfId));
                browserMsgInfo.setName_md5(_cursor.getString(_cursorIndexOfName_md5));
                browserMsgInfo.setWx_user(_cursor.getString(_cursorIndexOfWx_user));
                browserMsgInfo.setFile_type(_cursor.getInt(_cursorIndexOfFile_type));
                browserMsgInfo.setData_type(_cursor.getInt(_cursorIndexOfData_type));
                browserMsgInfo.setFile_path(_cursor.getString(_cursorIndexOfFile_path));
                browserMsgInfo.setFile_tag(_cursor.getString(_cursorIndexOfFile_tag));
                browserMsgInfo.setOrigin_file_path(_cursor.getString(_cursorIndexOfOrigin_file_path));
                browserMsgInfo.setFile_name(_cursor.getString(_cursorIndexOfFile_name));
                browserMsgInfo.setFile_size(_cursor.getLong(_cursorIndexOfFile_size));
                browserMsgInfo.setVoice_time(_cursor.getInt(_cursorIndexOfVoice_time));
                browserMsgInfo.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                browserMsgInfo.setFile_user(_cursor.getString(_cursorIndexOfFile_user));
                browserMsgInfo.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOrigin_file_md5));
                browserMsgInfo.setFile_extend_name(_cursor.getString(_cursorIndexOfFile_extend_name));
                browserMsgInfo.setCreated_time(_cursor.getLong(_cursorIndexOfCreated_time));
                browserMsgInfo.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdate_time));
                _result.add(browserMsgInfo);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool, on success and on
            // exceptions alike; after release the statement must not be touched.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<BrowserMsgInfo> findWxDataTypeMsg(int i) {
        // This is an exact match on data_type. There is no ORDER BY, so rows come in no defined
        // order.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg where data_type = ?", 1);
        _statement.bindLong(1, i);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
            int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
            int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
            int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
            int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
            int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
            int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
            int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
            int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
            int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
            int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
            int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
            int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
            int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                browserMsgInfo.setId(_cursor.getInt(_cursorIndexOfId));
                browserMsgInfo.setName_md5(_cursor.getString(_cursorIndexOfName_md5));
                browserMsgInfo.setWx_user(_cursor.getString(_cursorIndexOfWx_user));
                browserMsgInfo.setFile_type(_cursor.getInt(_cursorIndexOfFile_type));
                browserMsgInfo.setData_type(_cursor.getInt(_cursorIndexOfData_type));
                browserMsgInfo.setFile_path(_cursor.getString(_cursorIndexOfFile_path));
                browserMsgInfo.setFile_tag(_cursor.getString(_cursorIndexOfFile_tag));
                browserMsgInfo.setOrigin_file_path(_cursor.getString(_cursorIndexOfOrigin_file_path));
                browserMsgInfo.setFile_name(_cursor.getString(_cursorIndexOfFile_name));
                browserMsgInfo.setFile_size(_cursor.getLong(_cursorIndexOfFile_size));
                browserMsgInfo.setVoice_time(_cursor.getInt(_cursorIndexOfVoice_time));
                browserMsgInfo.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                browserMsgInfo.setFile_user(_cursor.getString(_cursorIndexOfFile_user));
                browserMsgInfo.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOrigin_file_md5));
                browserMsgInfo.setFile_extend_name(_cursor.getString(_cursorIndexOfFile_extend_name));
                browserMsgInfo.setCreated_time(_cursor.getLong(_cursorIndexOfCreated_time));
                browserMsgInfo.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdate_time));
                _result.add(browserMsgInfo);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int findWxDataTypeMsgCount(int i) {
        // count(1) returns one row even when nothing matches, so moveToFirst succeeds and the
        // answer is 0 in that case. The preset 0 only matters if no row comes back at all.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(1) FROM browser_msg where data_type = ?", 1);
        _statement.bindLong(1, i);
        Cursor _cursor = this.__db.query(_statement);
        try {
            int count = 0;
            if (_cursor.moveToFirst()) {
                count = _cursor.getInt(0);
            }
            return count;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one page of rows of data_type i whose file_name contains str, newest created_time
     * first. i2 and i3 fill LIMIT offset,count.
     */
    @Override
    public Maybe<List<BrowserMsgInfo>> findWxDataTypeMsg(int i, int i2, int i3, String str) {
        // SQLite reads LIMIT a,b as offset a and row count b. With i2 = 20 and i3 = 10 the query
        // skips the 20 newest matches and returns the next 10. LIKE treats % and _ inside str as
        // wildcards and ignores case for ASCII letters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg where data_type = ? and file_name like '%' || ? || '%'  order by created_time desc limit ?,? ", 4);
        _statement.bindLong(1, i);
        // A null str makes '%' || NULL || '%' evaluate to NULL, and LIKE NULL matches no row, so
        // the page comes back empty.
        if (str == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, str);
        }
        _statement.bindLong(3, i2);
        _statement.bindLong(4, i3);
        // Binding happens now on the calling thread, but the query runs only when the Maybe is
        // subscribed, and again on each further subscription, always with these values. The
        // callable returns a list, possibly empty, so the Maybe emits a value rather than
        // completing empty.
        return Maybe.fromCallable(new Callable<List<BrowserMsgInfo>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            // Each call queries with the statement bound above. An exception from the query or
            // cursor reaches the subscriber as an error on the Maybe.
            public List<BrowserMsgInfo> call() throws Exception {
                Cursor _cursor = BrowserMsgDao_Impl.this.__db.query(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
                    int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
                    int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
                    int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
                    int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
                    int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
                    int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
                    int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
                    int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
                    int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
                    int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
                    int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
                    int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
                    int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
                    int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
                    int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                        browserMsgInfo.setId(_cursor.getInt(_cursorIndexOfId));
                        browserMsgInfo.setName_md5(_cursor.getString(_cursorIndexOfName_md5));
                        browserMsgInfo.setWx_user(_cursor.getString(_cursorIndexOfWx_user));
                        browserMsgInfo.setFile_type(_cursor.getInt(_cursorIndexOfFile_type));
                        browserMsgInfo.setData_type(_cursor.getInt(_cursorIndexOfData_type));
                        browserMsgInfo.setFile_path(_cursor.getString(_cursorIndexOfFile_path));
                        browserMsgInfo.setFile_tag(_cursor.getString(_cursorIndexOfFile_tag));
                        browserMsgInfo.setOrigin_file_path(_cursor.getString(_cursorIndexOfOrigin_file_path));
                        browserMsgInfo.setFile_name(_cursor.getString(_cursorIndexOfFile_name));
                        browserMsgInfo.setFile_size(_cursor.getLong(_cursorIndexOfFile_size));
                        browserMsgInfo.setVoice_time(_cursor.getInt(_cursorIndexOfVoice_time));
                        browserMsgInfo.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                        browserMsgInfo.setFile_user(_cursor.getString(_cursorIndexOfFile_user));
                        browserMsgInfo.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOrigin_file_md5));
                        browserMsgInfo.setFile_extend_name(_cursor.getString(_cursorIndexOfFile_extend_name));
                        browserMsgInfo.setCreated_time(_cursor.getLong(_cursorIndexOfCreated_time));
                        browserMsgInfo.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdate_time));
                        _result.add(browserMsgInfo);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement stays bound for later
                    // subscriptions.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Pages like the file_name search above, but keeps rows whose file_extend_name is one of the
     * entries in strArr.
     */
    @Override
    public Maybe<List<BrowserMsgInfo>> findWxDataTypeMsgInSync(int i, int i2, int i3, String[] strArr) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM browser_msg where data_type = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and file_extend_name in (");
        // strArr must not be null, since its length is read here and sets the number of IN
        // placeholders.
        int length = strArr.length;
        // Writes length comma-separated question marks. For {"jpg","png"} the SQL reads ...
        // file_extend_name in (?,?) order by created_time desc limit ?,? .
        StringUtil.appendPlaceholders(_stringBuilder, length);
        _stringBuilder.append(") order by created_time desc limit ");
        _stringBuilder.append("?");
        _stringBuilder.append(",");
        _stringBuilder.append("?");
        _stringBuilder.append(" ");
        // The argument count is one data_type, length extensions and two LIMIT values. With two
        // extensions that makes 5: data_type at 1, extensions at 2 and 3, offset at 4 and row
        // count at 5.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), length + 3);
        _statement.bindLong(1, i);
        int argIndex = 2;
        // A null entry is bound as NULL. file_extend_name = NULL is never true, so such an entry
        // matches nothing.
        for (String extension : strArr) {
            if (extension == null) {
                _statement.bindNull(argIndex);
            } else {
                _statement.bindString(argIndex, extension);
            }
            argIndex++;
        }
        // The LIMIT slots follow the extension block, so their indexes are derived from length. i2
        // is the offset and i3 the row count.
        _statement.bindLong(length + 2, i2);
        _statement.bindLong(length + 3, i3);
        return Maybe.fromCallable(new Callable<List<BrowserMsgInfo>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            // Runs on each subscription, like the file_name version; rows come newest first within
            // the requested page.
            public List<BrowserMsgInfo> call() throws Exception {
                Cursor _cursor = BrowserMsgDao_Impl.this.__db.query(_statement);
                try {
                    int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
                    int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
                    int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
                    int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
                    int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
                    int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
                    int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
                    int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
                    int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
                    int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
                    int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
                    int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
                    int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
                    int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
                    int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
                    int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
                    ArrayList _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                        browserMsgInfo.setId(_cursor.getInt(_cursorIndexOfId));
                        browserMsgInfo.setName_md5(_cursor.getString(_cursorIndexOfName_md5));
                        browserMsgInfo.setWx_user(_cursor.getString(_cursorIndexOfWx_user));
                        browserMsgInfo.setFile_type(_cursor.getInt(_cursorIndexOfFile_type));
                        browserMsgInfo.setData_type(_cursor.getInt(_cursorIndexOfData_type));
                        browserMsgInfo.setFile_path(_cursor.getString(_cursorIndexOfFile_path));
                        browserMsgInfo.setFile_tag(_cursor.getString(_cursorIndexOfFile_tag));
                        browserMsgInfo.setOrigin_file_path(_cursor.getString(_cursorIndexOfOrigin_file_path));
                        browserMsgInfo.setFile_name(_cursor.getString(_cursorIndexOfFile_name));
                        browserMsgInfo.setFile_size(_cursor.getLong(_cursorIndexOfFile_size));
                        browserMsgInfo.setVoice_time(_cursor.getInt(_cursorIndexOfVoice_time));
                        browserMsgInfo.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                        browserMsgInfo.setFile_user(_cursor.getString(_cursorIndexOfFile_user));
                        browserMsgInfo.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOrigin_file_md5));
                        browserMsgInfo.setFile_extend_name(_cursor.getString(_cursorIndexOfFile_extend_name));
                        browserMsgInfo.setCreated_time(_cursor.getLong(_cursorIndexOfCreated_time));
                        browserMsgInfo.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdate_time));
                        _result.add(browserMsgInfo);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Looks up one row by name_md5 alone, since the query has no data_type condition. Returns null
     * when no row matches.
     */
    @Override
    public BrowserMsgInfo findMsgByNameAndDataType(String str) {
        // The query has limit 1 and no ORDER BY, so if several rows share the hash, SQLite decides
        // which one comes back. A null str compares as = NULL, which matches nothing, so the
        // result is null.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg where  name_md5= ?  limit 1", 1);
        if (str == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, str);
        }
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
            int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
            int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
            int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
            int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
            int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
            int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
            int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
            int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
            int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
            int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
            int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
            int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
            int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
            // Stays null unless the cursor has a row; that null is how callers see that no entry
            // exists.
            BrowserMsgInfo browserMsgInfo = null;
            if (_cursor.moveToFirst()) {
                browserMsgInfo = new BrowserMsgInfo();
                browserMsgInfo.setId(_cursor.getInt(_cursorIndexOfId));
                browserMsgInfo.setName_md5(_cursor.getString(_cursorIndexOfName_md5));
                browserMsgInfo.setWx_user(_cursor.getString(_cursorIndexOfWx_user));
                browserMsgInfo.setFile_type(_cursor.getInt(_cursorIndexOfFile_type));
                browserMsgInfo.setData_type(_cursor.getInt(_cursorIndexOfData_type));
                browserMsgInfo.setFile_path(_cursor.getString(_cursorIndexOfFile_path));
                browserMsgInfo.setFile_tag(_cursor.getString(_cursorIndexOfFile_tag));
                browserMsgInfo.setOrigin_file_path(_cursor.getString(_cursorIndexOfOrigin_file_path));
                browserMsgInfo.setFile_name(_cursor.getString(_cursorIndexOfFile_name));
                browserMsgInfo.setFile_size(_cursor.getLong(_cursorIndexOfFile_size));
                browserMsgInfo.setVoice_time(_cursor.getInt(_cursorIndexOfVoice_time));
                browserMsgInfo.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                browserMsgInfo.setFile_user(_cursor.getString(_cursorIndexOfFile_user));
                browserMsgInfo.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOrigin_file_md5));
                browserMsgInfo.setFile_extend_name(_cursor.getString(_cursorIndexOfFile_extend_name));
                browserMsgInfo.setCreated_time(_cursor.getLong(_cursorIndexOfCreated_time));
                browserMsgInfo.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdate_time));
            }
            return browserMsgInfo;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the number of rows with data_type i, then emits a fresh count whenever browser_msg is
     * written through this database.
     */
    @Override
    public Flowable<Integer> countDataType(int i) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(1) FROM browser_msg where data_type = ?", 1);
        _statement.bindLong(1, i);
        // The table-name array tells Room's invalidation tracker which writes re-run the callable;
        // writes to other tables trigger no new count.
        return RxRoom.createFlowable(this.__db, new String[]{"browser_msg"}, new Callable<Integer>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            public Integer call() throws Exception {
                Cursor _cursor = BrowserMsgDao_Impl.this.__db.query(_statement);
                try {
                    if (_cursor.moveToFirst()) {
                        // A null result comes back only if the cursor has no row or the count
                        // column is NULL; count(1) itself always yields a number.
                        if (!_cursor.isNull(0)) {
                            Integer count = Integer.valueOf(_cursor.getInt(0));
                            // The cursor is closed by hand on each path rather than in finally:
                            // before each return, and in the catch, which then rethrows the
                            // original error.
                            _cursor.close();
                            return count;
                        }
                    }
                    _cursor.close();
                    return null;
                } catch (Throwable t) {
                    _cursor.close();
                    throw t;
                }
            }
        });
    }

    /**
     * Live count of rows with data_type i whose file_extend_name is in strArr. For n extensions
     * the statement takes n + 1 values: data_type at 1 and the extensions at 2 to n + 1.
     */
    @Override
    public Flowable<Integer> countDataType(int i, String[] strArr) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT count(1) FROM browser_msg where data_type = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and file_extend_name in (");
        int length = strArr.length;
        StringUtil.appendPlaceholders(_stringBuilder, length);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), length + 1);
        _statement.bindLong(1, i);
        int argIndex = 2;
        for (String extension : strArr) {
            if (extension == null) {
                _statement.bindNull(argIndex);
            } else {
                _statement.bindString(argIndex, extension);
            }
            argIndex++;
        }
        // The statement was bound once above, so every re-run after a table change counts with the
        // same data_type and extension list.
        return RxRoom.createFlowable(this.__db, new String[]{"browser_msg"}, new Callable<Integer>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            public Integer call() throws Exception {
                Cursor _cursor = BrowserMsgDao_Impl.this.__db.query(_statement);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            Integer count = Integer.valueOf(_cursor.getInt(0));
                            _cursor.close();
                            return count;
                        }
                    }
                    _cursor.close();
                    return null;
                } catch (Throwable t) {
                    _cursor.close();
                    throw t;
                }
            }
        });
    }

    /**
     * Live count of all rows in browser_msg, emitted again after each write to that table.
     */
    @Override
    public Flowable<Integer> countAll() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(1) FROM browser_msg", 0);
        return RxRoom.createFlowable(this.__db, new String[]{"browser_msg"}, new Callable<Integer>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            // Runs on subscription and after each invalidation of browser_msg; there are no
            // arguments to refresh between runs.
            public Integer call() throws Exception {
                Cursor _cursor = BrowserMsgDao_Impl.this.__db.query(_statement);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            Integer count = Integer.valueOf(_cursor.getInt(0));
                            _cursor.close();
                            return count;
                        }
                    }
                    _cursor.close();
                    return null;
                } catch (Throwable t) {
                    _cursor.close();
                    throw t;
                }
            }
        });
    }

    /**
     * Returns every row of data_type i whose file_name contains str, with no paging. A null str
     * yields an empty list, as in the paged search.
     */
    @Override
    public List<BrowserMsgInfo> findWxDataTypeMsg2(int i, String str) {
        // order by created_time has no direction, so it sorts ascending and the oldest matching
        // row comes first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg where data_type = ? and file_name like '%' || ? || '%' order by created_time", 2);
        _statement.bindLong(1, i);
        if (str == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, str);
        }
        // Unlike the Maybe variants, this runs at once on the calling thread and returns a fully
        // built list.
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
            int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
            int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
            int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
            int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
            int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
            int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
            int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
            int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
            int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
            int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
            int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
            int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
            int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                browserMsgInfo.setId(_cursor.getInt(_cursorIndexOfId));
                browserMsgInfo.setName_md5(_cursor.getString(_cursorIndexOfName_md5));
                browserMsgInfo.setWx_user(_cursor.getString(_cursorIndexOfWx_user));
                browserMsgInfo.setFile_type(_cursor.getInt(_cursorIndexOfFile_type));
                browserMsgInfo.setData_type(_cursor.getInt(_cursorIndexOfData_type));
                browserMsgInfo.setFile_path(_cursor.getString(_cursorIndexOfFile_path));
                browserMsgInfo.setFile_tag(_cursor.getString(_cursorIndexOfFile_tag));
                browserMsgInfo.setOrigin_file_path(_cursor.getString(_cursorIndexOfOrigin_file_path));
                browserMsgInfo.setFile_name(_cursor.getString(_cursorIndexOfFile_name));
                browserMsgInfo.setFile_size(_cursor.getLong(_cursorIndexOfFile_size));
                browserMsgInfo.setVoice_time(_cursor.getInt(_cursorIndexOfVoice_time));
                browserMsgInfo.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                browserMsgInfo.setFile_user(_cursor.getString(_cursorIndexOfFile_user));
                browserMsgInfo.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOrigin_file_md5));
                browserMsgInfo.setFile_extend_name(_cursor.getString(_cursorIndexOfFile_extend_name));
                browserMsgInfo.setCreated_time(_cursor.getLong(_cursorIndexOfCreated_time));
                browserMsgInfo.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdate_time));
                _result.add(browserMsgInfo);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Combines the extension filter with the file_name text search, oldest created_time first and
     * without paging.
     */
    @Override
    public List<BrowserMsgInfo> findWxDataTypeMsgInSync2(int i, String[] strArr, String str) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM browser_msg where data_type = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" and file_extend_name in (");
        int length = strArr.length;
        StringUtil.appendPlaceholders(_stringBuilder, length);
        _stringBuilder.append(") and file_name like '%' || ");
        _stringBuilder.append("?");
        _stringBuilder.append(" || '%' order by created_time ");
        // The list plus two fixed values: with three extensions the statement takes 5, with
        // data_type at 1, extensions at 2 to 4 and the search text at 5.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), length + 2);
        _statement.bindLong(1, i);
        int argIndex = 2;
        for (String extension : strArr) {
            if (extension == null) {
                _statement.bindNull(argIndex);
            } else {
                _statement.bindString(argIndex, extension);
            }
            argIndex++;
        }
        // The search text sits after every extension, at length + 2. A null str here makes the
        // LIKE pattern NULL and the list empty.
        if (str == null) {
            _statement.bindNull(length + 2);
        } else {
            _statement.bindString(length + 2, str);
        }
        // Blocks the caller until every matching row has been read into the list.
        Cursor _cursor = this.__db.query(_statement);
        try {
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfName_md5 = _cursor.getColumnIndexOrThrow("name_md5");
            int _cursorIndexOfWx_user = _cursor.getColumnIndexOrThrow("wx_user");
            int _cursorIndexOfFile_type = _cursor.getColumnIndexOrThrow("file_type");
            int _cursorIndexOfData_type = _cursor.getColumnIndexOrThrow("data_type");
            int _cursorIndexOfFile_path = _cursor.getColumnIndexOrThrow("file_path");
            int _cursorIndexOfFile_tag = _cursor.getColumnIndexOrThrow("file_tag");
            int _cursorIndexOfOrigin_file_path = _cursor.getColumnIndexOrThrow("origin_file_path");
            int _cursorIndexOfFile_name = _cursor.getColumnIndexOrThrow("file_name");
            int _cursorIndexOfFile_size = _cursor.getColumnIndexOrThrow("file_size");
            int _cursorIndexOfVoice_time = _cursor.getColumnIndexOrThrow("voice_time");
            int _cursorIndexOfThumbnail = _cursor.getColumnIndexOrThrow("thumbnail");
            int _cursorIndexOfFile_user = _cursor.getColumnIndexOrThrow("file_user");
            int _cursorIndexOfOrigin_file_md5 = _cursor.getColumnIndexOrThrow("origin_file_md5");
            int _cursorIndexOfFile_extend_name = _cursor.getColumnIndexOrThrow("file_extend_name");
            int _cursorIndexOfCreated_time = _cursor.getColumnIndexOrThrow("created_time");
            int _cursorIndexOfUpdate_time = _cursor.getColumnIndexOrThrow("update_time");
            ArrayList _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                browserMsgInfo.setId(_cursor.getInt(_cursorIndexOfId));
                browserMsgInfo.setName_md5(_cursor.getString(_cursorIndexOfName_md5));
                browserMsgInfo.setWx_user(_cursor.getString(_cursorIndexOfWx_user));
                browserMsgInfo.setFile_type(_cursor.getInt(_cursorIndexOfFile_type));
                browserMsgInfo.setData_type(_cursor.getInt(_cursorIndexOfData_type));
                browserMsgInfo.setFile_path(_cursor.getString(_cursorIndexOfFile_path));
                browserMsgInfo.setFile_tag(_cursor.getString(_cursorIndexOfFile_tag));
                browserMsgInfo.setOrigin_file_path(_cursor.getString(_cursorIndexOfOrigin_file_path));
                browserMsgInfo.setFile_name(_cursor.getString(_cursorIndexOfFile_name));
                browserMsgInfo.setFile_size(_cursor.getLong(_cursorIndexOfFile_size));
                browserMsgInfo.setVoice_time(_cursor.getInt(_cursorIndexOfVoice_time));
                browserMsgInfo.setThumbnail(_cursor.getString(_cursorIndexOfThumbnail));
                browserMsgInfo.setFile_user(_cursor.getString(_cursorIndexOfFile_user));
                browserMsgInfo.setOrigin_file_md5(_cursor.getString(_cursorIndexOfOrigin_file_md5));
                browserMsgInfo.setFile_extend_name(_cursor.getString(_cursorIndexOfFile_extend_name));
                browserMsgInfo.setCreated_time(_cursor.getLong(_cursorIndexOfCreated_time));
                browserMsgInfo.setUpdate_time(_cursor.getLong(_cursorIndexOfUpdate_time));
                _result.add(browserMsgInfo);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
