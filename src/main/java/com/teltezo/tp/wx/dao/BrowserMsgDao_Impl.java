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
 * Room DAO for the `browser_msg` table. Every statement reads or writes the same 17 columns, so
 * the column lists, bind indexes and cursor reads below must stay in step with each other and with
 * BrowserMsgInfo.
 */
public class BrowserMsgDao_Impl implements BrowserMsgDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter insertionAdapter;

    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public BrowserMsgDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;

        this.insertionAdapter = new EntityInsertionAdapter<BrowserMsgInfo>(roomDatabase) {
            public String createQuery() {
                // `nullif(?, 0)` turns an id of 0 into NULL, so SQLite picks a fresh row id for
                // new entities. A nonzero id is inserted as given. If that id already exists, OR
                // ABORT fails the statement and the surrounding transaction is rolled back.
                return "INSERT OR ABORT INTO `browser_msg`(`id`,`name_md5`,`wx_user`,`file_type`,`data_type`,`file_path`,`file_tag`,`origin_file_path`,`file_name`,`file_size`,`voice_time`,`thumbnail`,`file_user`,`origin_file_md5`,`file_extend_name`,`created_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BrowserMsgInfo browserMsgInfo) {
                // This id goes through nullif in the SQL. Binding 0 means "assign a new id"; it is
                // not stored as 0.
                supportSQLiteStatement.bindLong(1, (long) browserMsgInfo.getId());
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
                supportSQLiteStatement.bindLong(4, (long) browserMsgInfo.getFile_type());
                supportSQLiteStatement.bindLong(5, (long) browserMsgInfo.getData_type());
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
                // file_size, created_time and update_time are bound as long without a cast. The
                // other numeric fields are widened from int.
                supportSQLiteStatement.bindLong(10, browserMsgInfo.getFile_size());
                supportSQLiteStatement.bindLong(11, (long) browserMsgInfo.getVoice_time());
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
            }
        };

        // Deletion matches on id only. The other fields of the passed entity are ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<BrowserMsgInfo>(roomDatabase) {
            public String createQuery() {
                return "DELETE FROM `browser_msg` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BrowserMsgInfo browserMsgInfo) {
                supportSQLiteStatement.bindLong(1, (long) browserMsgInfo.getId());
            }
        };

        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BrowserMsgInfo>(roomDatabase) {
            public String createQuery() {
                // The SET list rewrites every column, including id. The WHERE clause uses the id
                // bound at index 18. Because both 1 and 18 come from getId(), the row keeps its
                // id.
                return "UPDATE OR ABORT `browser_msg` SET `id` = ?,`name_md5` = ?,`wx_user` = ?,`file_type` = ?,`data_type` = ?,`file_path` = ?,`file_tag` = ?,`origin_file_path` = ?,`file_name` = ?,`file_size` = ?,`voice_time` = ?,`thumbnail` = ?,`file_user` = ?,`origin_file_md5` = ?,`file_extend_name` = ?,`created_time` = ?,`update_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, BrowserMsgInfo browserMsgInfo) {
                supportSQLiteStatement.bindLong(1, (long) browserMsgInfo.getId());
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
                supportSQLiteStatement.bindLong(4, (long) browserMsgInfo.getFile_type());
                supportSQLiteStatement.bindLong(5, (long) browserMsgInfo.getData_type());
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
                supportSQLiteStatement.bindLong(11, (long) browserMsgInfo.getVoice_time());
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
                // The WHERE id is bound last, at index 18, after the 17 SET values. If it matches
                // no row, the update changes nothing and throws nothing.
                supportSQLiteStatement.bindLong(18, (long) browserMsgInfo.getId());
            }
        };
    }

    @Override
    public void insert(BrowserMsgInfo browserMsgInfo) {
        // setTransactionSuccessful must run before endTransaction in finally. If insert throws, it
        // is skipped and the insert is rolled back.
        this.__db.beginTransaction();
        try {
            this.insertionAdapter.insert(browserMsgInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int delete(BrowserMsgInfo browserMsgInfo) {
        this.__db.beginTransaction();
        try {
            // handle returns the number of rows removed. It is 0 when no row has this id.
            int total = 0 + this.deletionAdapter.handle(browserMsgInfo);
            this.__db.setTransactionSuccessful();
            return total;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(BrowserMsgInfo browserMsgInfo) {
        this.__db.beginTransaction();
        try {
            // The affected-row count from handle is dropped, so callers cannot tell whether any
            // row matched.
            this.updateAdapter.handle(browserMsgInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<BrowserMsgInfo> findQQMsg() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg ", 0);
        Cursor query = this.__db.query(acquire);
        try {
            // getColumnIndexOrThrow throws if the table lacks a column. A schema change that drops
            // or renames a column fails here, before any row is read.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name_md5");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("wx_user");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("file_type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("data_type");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("file_path");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("file_tag");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("origin_file_path");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("file_name");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("file_size");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("voice_time");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("file_user");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("origin_file_md5");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("file_extend_name");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("created_time");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("update_time");
            // getCount only presizes the list. The loop below decides the actual contents.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                // A NULL int or long column reads as 0 through getInt/getLong. A NULL text column
                // reads as null through getString.
                browserMsgInfo.setId(query.getInt(columnIndexOrThrow));
                browserMsgInfo.setName_md5(query.getString(columnIndexOrThrow2));
                browserMsgInfo.setWx_user(query.getString(columnIndexOrThrow3));
                browserMsgInfo.setFile_type(query.getInt(columnIndexOrThrow4));
                browserMsgInfo.setData_type(query.getInt(columnIndexOrThrow5));
                browserMsgInfo.setFile_path(query.getString(columnIndexOrThrow6));
                browserMsgInfo.setFile_tag(query.getString(columnIndexOrThrow7));
                browserMsgInfo.setOrigin_file_path(query.getString(columnIndexOrThrow8));
                browserMsgInfo.setFile_name(query.getString(columnIndexOrThrow9));
                browserMsgInfo.setFile_size(query.getLong(columnIndexOrThrow10));
                browserMsgInfo.setVoice_time(query.getInt(columnIndexOrThrow11));
                browserMsgInfo.setThumbnail(query.getString(columnIndexOrThrow12));
                browserMsgInfo.setFile_user(query.getString(columnIndexOrThrow13));
                browserMsgInfo.setOrigin_file_md5(query.getString(columnIndexOrThrow14));
                browserMsgInfo.setFile_extend_name(query.getString(columnIndexOrThrow15));
                browserMsgInfo.setCreated_time(query.getLong(columnIndexOrThrow16));
                browserMsgInfo.setUpdate_time(query.getLong(columnIndexOrThrow17));
                arrayList.add(browserMsgInfo);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query object goes back to Room's pool. Both run even
            // if mapping a row throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<BrowserMsgInfo> findWxDataTypeMsg(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg where data_type = ?", 1);
        acquire.bindLong(1, (long) i);
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name_md5");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("wx_user");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("file_type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("data_type");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("file_path");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("file_tag");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("origin_file_path");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("file_name");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("file_size");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("voice_time");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("file_user");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("origin_file_md5");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("file_extend_name");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("created_time");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("update_time");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                browserMsgInfo.setId(query.getInt(columnIndexOrThrow));
                browserMsgInfo.setName_md5(query.getString(columnIndexOrThrow2));
                browserMsgInfo.setWx_user(query.getString(columnIndexOrThrow3));
                browserMsgInfo.setFile_type(query.getInt(columnIndexOrThrow4));
                browserMsgInfo.setData_type(query.getInt(columnIndexOrThrow5));
                browserMsgInfo.setFile_path(query.getString(columnIndexOrThrow6));
                browserMsgInfo.setFile_tag(query.getString(columnIndexOrThrow7));
                browserMsgInfo.setOrigin_file_path(query.getString(columnIndexOrThrow8));
                browserMsgInfo.setFile_name(query.getString(columnIndexOrThrow9));
                browserMsgInfo.setFile_size(query.getLong(columnIndexOrThrow10));
                browserMsgInfo.setVoice_time(query.getInt(columnIndexOrThrow11));
                browserMsgInfo.setThumbnail(query.getString(columnIndexOrThrow12));
                browserMsgInfo.setFile_user(query.getString(columnIndexOrThrow13));
                browserMsgInfo.setOrigin_file_md5(query.getString(columnIndexOrThrow14));
                browserMsgInfo.setFile_extend_name(query.getString(columnIndexOrThrow15));
                browserMsgInfo.setCreated_time(query.getLong(columnIndexOrThrow16));
                browserMsgInfo.setUpdate_time(query.getLong(columnIndexOrThrow17));
                arrayList.add(browserMsgInfo);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int findWxDataTypeMsgCount(int i) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(1) FROM browser_msg where data_type = ?", 1);
        acquire.bindLong(1, (long) i);
        Cursor query = this.__db.query(acquire);
        try {
            int count = 0;
            if (query.moveToFirst()) {
                count = query.getInt(0);
            }
            return count;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Maybe<List<BrowserMsgInfo>> findWxDataTypeMsg(int i, int i2, int i3, String str) {
        // In SQLite, `limit ?,?` takes the offset first and the count second, so bind 3 is the
        // offset and bind 4 is the limit. A negative limit means no upper bound.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg where data_type = ? and file_name like '%' || ? || '%'  order by created_time desc limit ?,? ", 4);
        acquire.bindLong(1, (long) i);
        // With a null str, `'%' || NULL || '%'` is NULL and LIKE against NULL matches nothing, so
        // the result is empty. An empty string matches every non-null file_name. Any `%` or `_`
        // inside str act as wildcards, not literal characters.
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        acquire.bindLong(3, (long) i2);
        acquire.bindLong(4, (long) i3);
        // The query runs only when the Maybe is subscribed, on the subscriber's thread, and again
        // on each subscription.
        return Maybe.fromCallable(new Callable<List<BrowserMsgInfo>>() {
            // The pooled query is released only when this callable is garbage-collected, not after
            // call(). This keeps it usable for repeated subscriptions. Releasing it in call()
            // would hand the bound arguments back to the pool while they may still be needed.
            @Override
            protected void finalize() {
                acquire.release();
            }

            public List<BrowserMsgInfo> call() throws Exception {
                Cursor query = BrowserMsgDao_Impl.this.__db.query(acquire);
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name_md5");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("wx_user");
                    int columnIndexOrThrow4 = query.getColumnIndexOrThrow("file_type");
                    int columnIndexOrThrow5 = query.getColumnIndexOrThrow("data_type");
                    int columnIndexOrThrow6 = query.getColumnIndexOrThrow("file_path");
                    int columnIndexOrThrow7 = query.getColumnIndexOrThrow("file_tag");
                    int columnIndexOrThrow8 = query.getColumnIndexOrThrow("origin_file_path");
                    int columnIndexOrThrow9 = query.getColumnIndexOrThrow("file_name");
                    int columnIndexOrThrow10 = query.getColumnIndexOrThrow("file_size");
                    int columnIndexOrThrow11 = query.getColumnIndexOrThrow("voice_time");
                    int columnIndexOrThrow12 = query.getColumnIndexOrThrow("thumbnail");
                    int columnIndexOrThrow13 = query.getColumnIndexOrThrow("file_user");
                    int columnIndexOrThrow14 = query.getColumnIndexOrThrow("origin_file_md5");
                    int columnIndexOrThrow15 = query.getColumnIndexOrThrow("file_extend_name");
                    int columnIndexOrThrow16 = query.getColumnIndexOrThrow("created_time");
                    int columnIndexOrThrow17 = query.getColumnIndexOrThrow("update_time");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                        browserMsgInfo.setId(query.getInt(columnIndexOrThrow));
                        browserMsgInfo.setName_md5(query.getString(columnIndexOrThrow2));
                        browserMsgInfo.setWx_user(query.getString(columnIndexOrThrow3));
                        browserMsgInfo.setFile_type(query.getInt(columnIndexOrThrow4));
                        browserMsgInfo.setData_type(query.getInt(columnIndexOrThrow5));
                        browserMsgInfo.setFile_path(query.getString(columnIndexOrThrow6));
                        browserMsgInfo.setFile_tag(query.getString(columnIndexOrThrow7));
                        browserMsgInfo.setOrigin_file_path(query.getString(columnIndexOrThrow8));
                        browserMsgInfo.setFile_name(query.getString(columnIndexOrThrow9));
                        browserMsgInfo.setFile_size(query.getLong(columnIndexOrThrow10));
                        browserMsgInfo.setVoice_time(query.getInt(columnIndexOrThrow11));
                        browserMsgInfo.setThumbnail(query.getString(columnIndexOrThrow12));
                        browserMsgInfo.setFile_user(query.getString(columnIndexOrThrow13));
                        browserMsgInfo.setOrigin_file_md5(query.getString(columnIndexOrThrow14));
                        browserMsgInfo.setFile_extend_name(query.getString(columnIndexOrThrow15));
                        browserMsgInfo.setCreated_time(query.getLong(columnIndexOrThrow16));
                        browserMsgInfo.setUpdate_time(query.getLong(columnIndexOrThrow17));
                        arrayList.add(browserMsgInfo);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here. The query object outlives each call and is
                    // released in finalize.
                    query.close();
                }
            }
        });
    }

    @Override
    public Maybe<List<BrowserMsgInfo>> findWxDataTypeMsgInSync(int i, int i2, int i3, String[] strArr) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM browser_msg where data_type = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" and file_extend_name in (");
        int length = strArr.length;
        // One placeholder per array entry. With an empty array the SQL contains `in ()`, which
        // SQLite accepts and which matches no row, so the result is empty.
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(") order by created_time desc limit ");
        newStringBuilder.append("?");
        newStringBuilder.append(",");
        newStringBuilder.append("?");
        newStringBuilder.append(" ");
        // The placeholder count is 1 for data_type, plus strArr.length extensions, plus 2 for the
        // offset and limit. With 2 extensions that gives 5: data_type at 1, extensions at 2–3,
        // offset at 4, limit at 5.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), length + 3);
        acquire.bindLong(1, (long) i);
        // Extension binds start at 2 because index 1 already holds data_type.
        int argIndex = 2;
        for (String extension : strArr) {
            // A null entry binds NULL. `x in (NULL)` is never true, so that entry matches nothing,
            // but the other entries still apply.
            if (extension == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindString(argIndex, extension);
            }
            argIndex++;
        }
        // The offset and limit go after the extensions. Their indexes shift with the array length,
        // so they cannot be fixed numbers.
        acquire.bindLong(length + 2, (long) i2);
        acquire.bindLong(length + 3, (long) i3);
        return Maybe.fromCallable(new Callable<List<BrowserMsgInfo>>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            public List<BrowserMsgInfo> call() throws Exception {
                Cursor query = BrowserMsgDao_Impl.this.__db.query(acquire);
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name_md5");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("wx_user");
                    int columnIndexOrThrow4 = query.getColumnIndexOrThrow("file_type");
                    int columnIndexOrThrow5 = query.getColumnIndexOrThrow("data_type");
                    int columnIndexOrThrow6 = query.getColumnIndexOrThrow("file_path");
                    int columnIndexOrThrow7 = query.getColumnIndexOrThrow("file_tag");
                    int columnIndexOrThrow8 = query.getColumnIndexOrThrow("origin_file_path");
                    int columnIndexOrThrow9 = query.getColumnIndexOrThrow("file_name");
                    int columnIndexOrThrow10 = query.getColumnIndexOrThrow("file_size");
                    int columnIndexOrThrow11 = query.getColumnIndexOrThrow("voice_time");
                    int columnIndexOrThrow12 = query.getColumnIndexOrThrow("thumbnail");
                    int columnIndexOrThrow13 = query.getColumnIndexOrThrow("file_user");
                    int columnIndexOrThrow14 = query.getColumnIndexOrThrow("origin_file_md5");
                    int columnIndexOrThrow15 = query.getColumnIndexOrThrow("file_extend_name");
                    int columnIndexOrThrow16 = query.getColumnIndexOrThrow("created_time");
                    int columnIndexOrThrow17 = query.getColumnIndexOrThrow("update_time");
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                        browserMsgInfo.setId(query.getInt(columnIndexOrThrow));
                        browserMsgInfo.setName_md5(query.getString(columnIndexOrThrow2));
                        browserMsgInfo.setWx_user(query.getString(columnIndexOrThrow3));
                        browserMsgInfo.setFile_type(query.getInt(columnIndexOrThrow4));
                        browserMsgInfo.setData_type(query.getInt(columnIndexOrThrow5));
                        browserMsgInfo.setFile_path(query.getString(columnIndexOrThrow6));
                        browserMsgInfo.setFile_tag(query.getString(columnIndexOrThrow7));
                        browserMsgInfo.setOrigin_file_path(query.getString(columnIndexOrThrow8));
                        browserMsgInfo.setFile_name(query.getString(columnIndexOrThrow9));
                        browserMsgInfo.setFile_size(query.getLong(columnIndexOrThrow10));
                        browserMsgInfo.setVoice_time(query.getInt(columnIndexOrThrow11));
                        browserMsgInfo.setThumbnail(query.getString(columnIndexOrThrow12));
                        browserMsgInfo.setFile_user(query.getString(columnIndexOrThrow13));
                        browserMsgInfo.setOrigin_file_md5(query.getString(columnIndexOrThrow14));
                        browserMsgInfo.setFile_extend_name(query.getString(columnIndexOrThrow15));
                        browserMsgInfo.setCreated_time(query.getLong(columnIndexOrThrow16));
                        browserMsgInfo.setUpdate_time(query.getLong(columnIndexOrThrow17));
                        arrayList.add(browserMsgInfo);
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        });
    }

    @Override
    public BrowserMsgInfo findMsgByNameAndDataType(String str) {
        // limit 1 without ORDER BY. If several rows share a name_md5, which one is returned is not
        // defined.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg where  name_md5= ?  limit 1", 1);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name_md5");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("wx_user");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("file_type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("data_type");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("file_path");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("file_tag");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("origin_file_path");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("file_name");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("file_size");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("voice_time");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("file_user");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("origin_file_md5");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("file_extend_name");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("created_time");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("update_time");
            // Stays null when the cursor is empty, so callers must handle a null result.
            BrowserMsgInfo browserMsgInfo = null;
            if (query.moveToFirst()) {
                browserMsgInfo = new BrowserMsgInfo();
                browserMsgInfo.setId(query.getInt(columnIndexOrThrow));
                browserMsgInfo.setName_md5(query.getString(columnIndexOrThrow2));
                browserMsgInfo.setWx_user(query.getString(columnIndexOrThrow3));
                browserMsgInfo.setFile_type(query.getInt(columnIndexOrThrow4));
                browserMsgInfo.setData_type(query.getInt(columnIndexOrThrow5));
                browserMsgInfo.setFile_path(query.getString(columnIndexOrThrow6));
                browserMsgInfo.setFile_tag(query.getString(columnIndexOrThrow7));
                browserMsgInfo.setOrigin_file_path(query.getString(columnIndexOrThrow8));
                browserMsgInfo.setFile_name(query.getString(columnIndexOrThrow9));
                browserMsgInfo.setFile_size(query.getLong(columnIndexOrThrow10));
                browserMsgInfo.setVoice_time(query.getInt(columnIndexOrThrow11));
                browserMsgInfo.setThumbnail(query.getString(columnIndexOrThrow12));
                browserMsgInfo.setFile_user(query.getString(columnIndexOrThrow13));
                browserMsgInfo.setOrigin_file_md5(query.getString(columnIndexOrThrow14));
                browserMsgInfo.setFile_extend_name(query.getString(columnIndexOrThrow15));
                browserMsgInfo.setCreated_time(query.getLong(columnIndexOrThrow16));
                browserMsgInfo.setUpdate_time(query.getLong(columnIndexOrThrow17));
            }
            return browserMsgInfo;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public Flowable<Integer> countDataType(int i) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(1) FROM browser_msg where data_type = ?", 1);
        acquire.bindLong(1, (long) i);
        // The same pooled query is rerun on every invalidation. That is why it is released only in
        // finalize, never after one call.
        return RxRoom.createFlowable(this.__db, new String[]{"browser_msg"}, new Callable<Integer>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            public Integer call() throws Exception {
                Cursor query = BrowserMsgDao_Impl.this.__db.query(acquire);
                try {
                    if (query.moveToFirst()) {
                        // count(1) always gives one non-null row, so the null paths below are not
                        // expected. RxJava does not allow null emissions, so if one were reached
                        // the stream would error.
                        if (!query.isNull(0)) {
                            Integer count = Integer.valueOf(query.getInt(0));
                            // The cursor is closed on each return path, and in the catch block
                            // before rethrowing, since there is no finally.
                            query.close();
                            return count;
                        }
                    }
                    query.close();
                    return null;
                } catch (Throwable th) {
                    query.close();
                    throw th;
                }
            }
        });
    }

    @Override
    public Flowable<Integer> countDataType(int i, String[] strArr) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT count(1) FROM browser_msg where data_type = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" and file_extend_name in (");
        int length = strArr.length;
        StringUtil.appendPlaceholders(newStringBuilder, length);
        newStringBuilder.append(")");
        // The placeholder count is the data_type plus one per extension. With 3 extensions that
        // gives 4, with extensions bound at 2–4.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), length + 1);
        acquire.bindLong(1, (long) i);
        int argIndex = 2;
        for (String extension : strArr) {
            if (extension == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindString(argIndex, extension);
            }
            argIndex++;
        }
        return RxRoom.createFlowable(this.__db, new String[]{"browser_msg"}, new Callable<Integer>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            public Integer call() throws Exception {
                Cursor query = BrowserMsgDao_Impl.this.__db.query(acquire);
                try {
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            Integer count = Integer.valueOf(query.getInt(0));
                            query.close();
                            return count;
                        }
                    }
                    query.close();
                    return null;
                } catch (Throwable th) {
                    query.close();
                    throw th;
                }
            }
        });
    }

    @Override
    public Flowable<Integer> countAll() {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(1) FROM browser_msg", 0);
        return RxRoom.createFlowable(this.__db, new String[]{"browser_msg"}, new Callable<Integer>() {
            @Override
            protected void finalize() {
                acquire.release();
            }

            public Integer call() throws Exception {
                Cursor query = BrowserMsgDao_Impl.this.__db.query(acquire);
                try {
                    if (query.moveToFirst()) {
                        if (!query.isNull(0)) {
                            Integer count = Integer.valueOf(query.getInt(0));
                            query.close();
                            return count;
                        }
                    }
                    query.close();
                    return null;
                } catch (Throwable th) {
                    query.close();
                    throw th;
                }
            }
        });
    }

    @Override
    public List<BrowserMsgInfo> findWxDataTypeMsg2(int i, String str) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM browser_msg where data_type = ? and file_name like '%' || ? || '%' order by created_time", 2);
        acquire.bindLong(1, (long) i);
        if (str == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, str);
        }
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name_md5");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("wx_user");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("file_type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("data_type");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("file_path");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("file_tag");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("origin_file_path");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("file_name");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("file_size");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("voice_time");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("file_user");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("origin_file_md5");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("file_extend_name");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("created_time");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("update_time");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                browserMsgInfo.setId(query.getInt(columnIndexOrThrow));
                browserMsgInfo.setName_md5(query.getString(columnIndexOrThrow2));
                browserMsgInfo.setWx_user(query.getString(columnIndexOrThrow3));
                browserMsgInfo.setFile_type(query.getInt(columnIndexOrThrow4));
                browserMsgInfo.setData_type(query.getInt(columnIndexOrThrow5));
                browserMsgInfo.setFile_path(query.getString(columnIndexOrThrow6));
                browserMsgInfo.setFile_tag(query.getString(columnIndexOrThrow7));
                browserMsgInfo.setOrigin_file_path(query.getString(columnIndexOrThrow8));
                browserMsgInfo.setFile_name(query.getString(columnIndexOrThrow9));
                browserMsgInfo.setFile_size(query.getLong(columnIndexOrThrow10));
                browserMsgInfo.setVoice_time(query.getInt(columnIndexOrThrow11));
                browserMsgInfo.setThumbnail(query.getString(columnIndexOrThrow12));
                browserMsgInfo.setFile_user(query.getString(columnIndexOrThrow13));
                browserMsgInfo.setOrigin_file_md5(query.getString(columnIndexOrThrow14));
                browserMsgInfo.setFile_extend_name(query.getString(columnIndexOrThrow15));
                browserMsgInfo.setCreated_time(query.getLong(columnIndexOrThrow16));
                browserMsgInfo.setUpdate_time(query.getLong(columnIndexOrThrow17));
                arrayList.add(browserMsgInfo);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<BrowserMsgInfo> findWxDataTypeMsgInSync2(int i, String[] strArr, String str) {
        StringBuilder newStringBuilder = StringUtil.newStringBuilder();
        newStringBuilder.append("SELECT * FROM browser_msg where data_type = ");
        newStringBuilder.append("?");
        newStringBuilder.append(" and file_extend_name in (");
        int length = strArr.length;
        StringUtil.appendPlaceholders(newStringBuilder, length);
        // The LIKE placeholder comes after the extension placeholders, so its bind index depends
        // on strArr.length.
        newStringBuilder.append(") and file_name like '%' || ");
        newStringBuilder.append("?");
        newStringBuilder.append(" || '%' order by created_time ");
        // The placeholder count is 1 for data_type, plus the number of extensions, plus 1 for the
        // name pattern. With 2 extensions that gives 4, and the pattern is bound at index 4.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.toString(), length + 2);
        acquire.bindLong(1, (long) i);
        int argIndex = 2;
        for (String extension : strArr) {
            if (extension == null) {
                acquire.bindNull(argIndex);
            } else {
                acquire.bindString(argIndex, extension);
            }
            argIndex++;
        }
        // A null pattern binds NULL, so LIKE matches nothing and the list is empty even when
        // extensions match.
        if (str == null) {
            acquire.bindNull(length + 2);
        } else {
            acquire.bindString(length + 2, str);
        }
        Cursor query = this.__db.query(acquire);
        try {
            int columnIndexOrThrow = query.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("name_md5");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("wx_user");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("file_type");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("data_type");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("file_path");
            int columnIndexOrThrow7 = query.getColumnIndexOrThrow("file_tag");
            int columnIndexOrThrow8 = query.getColumnIndexOrThrow("origin_file_path");
            int columnIndexOrThrow9 = query.getColumnIndexOrThrow("file_name");
            int columnIndexOrThrow10 = query.getColumnIndexOrThrow("file_size");
            int columnIndexOrThrow11 = query.getColumnIndexOrThrow("voice_time");
            int columnIndexOrThrow12 = query.getColumnIndexOrThrow("thumbnail");
            int columnIndexOrThrow13 = query.getColumnIndexOrThrow("file_user");
            int columnIndexOrThrow14 = query.getColumnIndexOrThrow("origin_file_md5");
            int columnIndexOrThrow15 = query.getColumnIndexOrThrow("file_extend_name");
            int columnIndexOrThrow16 = query.getColumnIndexOrThrow("created_time");
            int columnIndexOrThrow17 = query.getColumnIndexOrThrow("update_time");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BrowserMsgInfo browserMsgInfo = new BrowserMsgInfo();
                browserMsgInfo.setId(query.getInt(columnIndexOrThrow));
                browserMsgInfo.setName_md5(query.getString(columnIndexOrThrow2));
                browserMsgInfo.setWx_user(query.getString(columnIndexOrThrow3));
                browserMsgInfo.setFile_type(query.getInt(columnIndexOrThrow4));
                browserMsgInfo.setData_type(query.getInt(columnIndexOrThrow5));
                browserMsgInfo.setFile_path(query.getString(columnIndexOrThrow6));
                browserMsgInfo.setFile_tag(query.getString(columnIndexOrThrow7));
                browserMsgInfo.setOrigin_file_path(query.getString(columnIndexOrThrow8));
                browserMsgInfo.setFile_name(query.getString(columnIndexOrThrow9));
                browserMsgInfo.setFile_size(query.getLong(columnIndexOrThrow10));
                browserMsgInfo.setVoice_time(query.getInt(columnIndexOrThrow11));
                browserMsgInfo.setThumbnail(query.getString(columnIndexOrThrow12));
                browserMsgInfo.setFile_user(query.getString(columnIndexOrThrow13));
                browserMsgInfo.setOrigin_file_md5(query.getString(columnIndexOrThrow14));
                browserMsgInfo.setFile_extend_name(query.getString(columnIndexOrThrow15));
                browserMsgInfo.setCreated_time(query.getLong(columnIndexOrThrow16));
                browserMsgInfo.setUpdate_time(query.getLong(columnIndexOrThrow17));
                arrayList.add(browserMsgInfo);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
