/*
 * Builds and opens the app's SQLite database through Room and hands out one data-access object per
 * table group. createOpenHelper wires a RoomOpenHelper whose delegate creates the eleven tables
 * and their indices on a new file, drops them for a destructive rebuild, checks after a migration
 * that every table has exactly the expected columns and indices, and on each open stores the
 * connection and prepares invalidation tracking. createInvalidationTracker names the same eleven
 * tables so that writes to any of them reach registered observers. clearAllTables empties every
 * table in one transaction and then compacts the file. Each DAO getter builds its implementation
 * lazily, at most once, around this shared database instance.
 */
package com.teltezo.tp.wx.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database behind AppDatabase's abstract DAO accessors; the SQL text in createAllTables
 * and the expected TableInfo in validateMigration must describe the same schema, table by table,
 * or an opened file fails the migration check with an IllegalStateException.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instances, one per accessor below and null until that accessor's first call;
   * volatile so the unlocked null check in each getter sees a fully built object published by
   * another thread inside the synchronized block.
   */
  private volatile WxMsgDao _wxMsgDao;

  private volatile WxAccountDao _wxAccountDao;

  /**
   * Backs wxUserInfoDao(), whose name differs from this field and its type.
   */
  private volatile WxUserDao _wxUserDao;

  /**
   * Backs exportInfoDao().
   */
  private volatile WxExportInfoDao _wxExportInfoDao;

  /**
   * Backs exportMsgInfo(), which returns a DAO despite its name.
   */
  private volatile WxExportMsgDao _wxExportMsgDao;

  /**
   * Backs transMsgDao().
   */
  private volatile WxTransMsgDao _wxTransMsgDao;

  private volatile QQMsgDao _qQMsgDao;

  /**
   * Backs workMsgDao().
   */
  private volatile WeWorkMsgDao _weWorkMsgDao;

  private volatile DingTalkMsgDao _dingTalkMsgDao;

  private volatile BrowserMsgDao _browserMsgDao;

  private volatile LocalMsgDao _localMsgDao;

  /**
   * Called by Room while the database object is initialised; the returned helper does not open the
   * file yet, so the delegate callbacks below run only when a readable or writable database is
   * first requested.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2: a new file runs createAllTables and then onCreate,
    // while a file at a lower version goes through the configured migrations and then
    // validateMigration. The first string after the delegate is the identity hash also written
    // into room_master_table below; RoomOpenHelper compares the stored value with it, and with the
    // second string, on every open and refuses a file matching neither.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only for a file that has no schema yet, before onCreate; SQLiteOpenHelper wraps
      // creation in a transaction, so if any statement throws, none of the tables or indices are
      // kept.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Seventeen columns. AUTOINCREMENT means ids of deleted rows are never handed out again;
        // each INTEGER NOT NULL column (file_type, data_type, file_size, voice_time, created_time,
        // update_time) needs a value on every insert, while every TEXT column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wx_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_md5` TEXT, `wx_user` TEXT, `file_type` INTEGER NOT NULL, `data_type` INTEGER NOT NULL, `file_path` TEXT, `file_tag` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `voice_time` INTEGER NOT NULL, `thumbnail` TEXT, `file_user` TEXT, `origin_file_md5` TEXT, `file_extend_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // One row per (name_md5, data_type) pair: name_md5 "x" with data_type 1 and with data_type
        // 2 are two rows, but a second ("x", 1) insert conflicts. SQLite treats NULLs as distinct
        // in unique indices, so rows with a null name_md5 never collide here. The index statements
        // carry no IF NOT EXISTS, so they need a file where these indices do not exist yet.
        _db.execSQL("CREATE UNIQUE INDEX `index_wx_msg_name_md5_data_type` ON `wx_msg` (`name_md5`, `data_type`)");
        // Non-unique, so any number of rows may share a created_time; it serves lookups and sorts
        // on that column.
        _db.execSQL("CREATE  INDEX `index_wx_msg_created_time` ON `wx_msg` (`created_time`)");
        // Eight columns with no file-type or md5 columns; the layout is identical to wx_users
        // below, yet the two are separate tables with separate entities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wx_account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wx_user_account` TEXT, `wx_user_alias` TEXT, `wx_user_avater` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // At most one row per non-null wx_user_account; inserting a second row with the same
        // account conflicts, while several null accounts are still accepted.
        _db.execSQL("CREATE UNIQUE INDEX `index_wx_account_wx_user_account` ON `wx_account` (`wx_user_account`)");
        _db.execSQL("CREATE  INDEX `index_wx_account_created_time` ON `wx_account` (`created_time`)");
        // Column-for-column the same as wx_account; a change to either entity has to be made in
        // its own CREATE statement and its own validation block, since nothing links the two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wx_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wx_user_account` TEXT, `wx_user_alias` TEXT, `wx_user_avater` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // Same uniqueness rule as wx_account, enforced independently, so one account value may
        // exist once in each table.
        _db.execSQL("CREATE UNIQUE INDEX `index_wx_users_wx_user_account` ON `wx_users` (`wx_user_account`)");
        _db.execSQL("CREATE  INDEX `index_wx_users_created_time` ON `wx_users` (`created_time`)");
        // Header rows for export runs. wx_export_msg and wx_transfer_msg carry an export_id
        // column, but no foreign key is declared, so deleting a row here neither removes nor
        // blocks rows in those tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wx_audio_export` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `export_alias` TEXT, `created_time` INTEGER NOT NULL, `platform` INTEGER NOT NULL, `export_type` INTEGER NOT NULL, `desc` TEXT, `total_size` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // Both indices on this table are non-unique, so several rows may share one export_alias or
        // one update_time.
        _db.execSQL("CREATE  INDEX `index_wx_audio_export_export_alias` ON `wx_audio_export` (`export_alias`)");
        _db.execSQL("CREATE  INDEX `index_wx_audio_export_update_time` ON `wx_audio_export` (`update_time`)");
        // Fifteen columns: compared with wx_msg it has no wx_user, file_type or data_type, and it
        // adds export_id after update_time.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wx_export_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_md5` TEXT, `file_path` TEXT, `file_tag` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `voice_time` INTEGER NOT NULL, `thumbnail` TEXT, `origin_file_md5` TEXT, `file_extend_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `export_id` INTEGER NOT NULL, `file_user` TEXT)");
        // Indexed but not unique, so the same name_md5 may appear in several exports, or twice in
        // one.
        _db.execSQL("CREATE  INDEX `index_wx_export_msg_name_md5` ON `wx_export_msg` (`name_md5`)");
        _db.execSQL("CREATE  INDEX `index_wx_export_msg_created_time` ON `wx_export_msg` (`created_time`)");
        // The same fifteen columns as wx_export_msg, in the same order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wx_transfer_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_md5` TEXT, `file_path` TEXT, `file_tag` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `voice_time` INTEGER NOT NULL, `thumbnail` TEXT, `origin_file_md5` TEXT, `file_extend_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `export_id` INTEGER NOT NULL, `file_user` TEXT)");
        // Unlike wx_export_msg, name_md5 alone is unique here: a second row with an equal non-null
        // name_md5 conflicts whatever its export_id.
        _db.execSQL("CREATE UNIQUE INDEX `index_wx_transfer_msg_name_md5` ON `wx_transfer_msg` (`name_md5`)");
        _db.execSQL("CREATE  INDEX `index_wx_transfer_msg_created_time` ON `wx_transfer_msg` (`created_time`)");
        // Same seventeen columns, uniqueness rule and indices as wx_msg; the five tables from here
        // to local_msg repeat that layout, each in its own statement, so a column added to one
        // table is not added to the others.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qq_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_md5` TEXT, `wx_user` TEXT, `file_type` INTEGER NOT NULL, `data_type` INTEGER NOT NULL, `file_path` TEXT, `file_tag` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `voice_time` INTEGER NOT NULL, `thumbnail` TEXT, `file_user` TEXT, `origin_file_md5` TEXT, `file_extend_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_qq_msg_name_md5_data_type` ON `qq_msg` (`name_md5`, `data_type`)");
        _db.execSQL("CREATE  INDEX `index_qq_msg_created_time` ON `qq_msg` (`created_time`)");
        // Same layout and indices as wx_msg under its own table name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `we_work_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_md5` TEXT, `wx_user` TEXT, `file_type` INTEGER NOT NULL, `data_type` INTEGER NOT NULL, `file_path` TEXT, `file_tag` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `voice_time` INTEGER NOT NULL, `thumbnail` TEXT, `file_user` TEXT, `origin_file_md5` TEXT, `file_extend_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_we_work_msg_name_md5_data_type` ON `we_work_msg` (`name_md5`, `data_type`)");
        _db.execSQL("CREATE  INDEX `index_we_work_msg_created_time` ON `we_work_msg` (`created_time`)");
        // The mixed-case name is spelled identically in the indices, the drop, the validation
        // block, the tracker list and the clear statement; SQLite itself matches identifiers
        // without regard to case.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dingTalk_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_md5` TEXT, `wx_user` TEXT, `file_type` INTEGER NOT NULL, `data_type` INTEGER NOT NULL, `file_path` TEXT, `file_tag` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `voice_time` INTEGER NOT NULL, `thumbnail` TEXT, `file_user` TEXT, `origin_file_md5` TEXT, `file_extend_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_dingTalk_msg_name_md5_data_type` ON `dingTalk_msg` (`name_md5`, `data_type`)");
        _db.execSQL("CREATE  INDEX `index_dingTalk_msg_created_time` ON `dingTalk_msg` (`created_time`)");
        // Same layout and indices as wx_msg.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `browser_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_md5` TEXT, `wx_user` TEXT, `file_type` INTEGER NOT NULL, `data_type` INTEGER NOT NULL, `file_path` TEXT, `file_tag` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `voice_time` INTEGER NOT NULL, `thumbnail` TEXT, `file_user` TEXT, `origin_file_md5` TEXT, `file_extend_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_browser_msg_name_md5_data_type` ON `browser_msg` (`name_md5`, `data_type`)");
        _db.execSQL("CREATE  INDEX `index_browser_msg_created_time` ON `browser_msg` (`created_time`)");
        // Last entity table; same layout and indices as wx_msg.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name_md5` TEXT, `wx_user` TEXT, `file_type` INTEGER NOT NULL, `data_type` INTEGER NOT NULL, `file_path` TEXT, `file_tag` TEXT, `origin_file_path` TEXT, `file_name` TEXT, `file_size` INTEGER NOT NULL, `voice_time` INTEGER NOT NULL, `thumbnail` TEXT, `file_user` TEXT, `origin_file_md5` TEXT, `file_extend_name` TEXT, `created_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_local_msg_name_md5_data_type` ON `local_msg` (`name_md5`, `data_type`)");
        _db.execSQL("CREATE  INDEX `index_local_msg_created_time` ON `local_msg` (`created_time`)");
        // Single-row table Room reads on every open to check the schema identity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id 42 is a fixed key, so INSERT OR REPLACE overwrites the one row instead of adding
        // another; the hash here must equal the first string passed to RoomOpenHelper, or later
        // opens fail the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"454558930d5c4c5e093bdb5c3fe8167e\")");
      }

      // Drops the eleven entity tables when Room rebuilds the schema destructively; SQLite removes
      // each table's indices with it. room_master_table is left in place, and the createAllTables
      // run that follows overwrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Order has no effect because no table declares a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `wx_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `wx_account`");
        _db.execSQL("DROP TABLE IF EXISTS `wx_users`");
        _db.execSQL("DROP TABLE IF EXISTS `wx_audio_export`");
        _db.execSQL("DROP TABLE IF EXISTS `wx_export_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `wx_transfer_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `qq_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `we_work_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `dingTalk_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `browser_msg`");
        _db.execSQL("DROP TABLE IF EXISTS `local_msg`");
      }

      // Runs once after createAllTables on a new file so each RoomDatabase.Callback from the
      // builder can seed data; mCallbacks is null when the builder registered none.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // Size is read once and callbacks run in registration order, each with the same
          // connection.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, whether the file was just created, migrated or already current.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase first, so the tracker setup and the callbacks
        // that follow work against it.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any user callback runs, so
        // writes made from a callback are already within its reach.
        internalInitInvalidationTracker(_db);
        // Same null guard and registration order as in onCreate.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after the migrations on an older file. For each table it builds the expected
      // TableInfo and compares it with the live schema read back from the file, throwing
      // IllegalStateException at the first mismatch with both descriptions in the message; tables
      // are checked in the same order as createAllTables, so a later table is not examined once an
      // earlier one fails.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 17 matches the column count. Column arguments are name, declared type, notNull
        // and primary-key position: 1 marks id as the sole key column, 0 means not part of the
        // key.
        final HashMap<String, TableInfo.Column> _columnsWxMsg = new HashMap<String, TableInfo.Column>(17);
        _columnsWxMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWxMsg.put("name_md5", new TableInfo.Column("name_md5", "TEXT", false, 0));
        _columnsWxMsg.put("wx_user", new TableInfo.Column("wx_user", "TEXT", false, 0));
        // notNull true matches INTEGER NOT NULL in the CREATE statement; a migration that adds
        // file_type without NOT NULL makes this check throw.
        _columnsWxMsg.put("file_type", new TableInfo.Column("file_type", "INTEGER", true, 0));
        _columnsWxMsg.put("data_type", new TableInfo.Column("data_type", "INTEGER", true, 0));
        _columnsWxMsg.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsWxMsg.put("file_tag", new TableInfo.Column("file_tag", "TEXT", false, 0));
        _columnsWxMsg.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsWxMsg.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsWxMsg.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsWxMsg.put("voice_time", new TableInfo.Column("voice_time", "INTEGER", true, 0));
        _columnsWxMsg.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsWxMsg.put("file_user", new TableInfo.Column("file_user", "TEXT", false, 0));
        _columnsWxMsg.put("origin_file_md5", new TableInfo.Column("origin_file_md5", "TEXT", false, 0));
        _columnsWxMsg.put("file_extend_name", new TableInfo.Column("file_extend_name", "TEXT", false, 0));
        _columnsWxMsg.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsWxMsg.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        // Empty set: the expected schema declares no foreign keys, so a migration that adds one
        // also fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWxMsg = new HashSet<TableInfo.ForeignKey>(0);
        // Index name, unique flag and column order all take part in the comparison, so an index on
        // (data_type, name_md5) does not match the expected (name_md5, data_type).
        final HashSet<TableInfo.Index> _indicesWxMsg = new HashSet<TableInfo.Index>(2);
        _indicesWxMsg.add(new TableInfo.Index("index_wx_msg_name_md5_data_type", true, Arrays.asList("name_md5","data_type")));
        _indicesWxMsg.add(new TableInfo.Index("index_wx_msg_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoWxMsg = new TableInfo("wx_msg", _columnsWxMsg, _foreignKeysWxMsg, _indicesWxMsg);
        final TableInfo _existingWxMsg = TableInfo.read(_db, "wx_msg");
        // The exception propagates out of the open call, and SQLiteOpenHelper rolls back the
        // upgrade transaction, so no DAO ever works against a file whose wx_msg has the wrong
        // shape.
        if (! _infoWxMsg.equals(_existingWxMsg)) {
          throw new IllegalStateException("Migration didn't properly handle wx_msg(com.teltezo.tp.wx.bean.WxMsgInfo).\n"
                  + " Expected:\n" + _infoWxMsg + "\n"
                  + " Found:\n" + _existingWxMsg);
        }
        // Same check for wx_account: eight columns with id as key, and the unique index on
        // wx_user_account.
        final HashMap<String, TableInfo.Column> _columnsWxAccount = new HashMap<String, TableInfo.Column>(8);
        _columnsWxAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWxAccount.put("wx_user_account", new TableInfo.Column("wx_user_account", "TEXT", false, 0));
        _columnsWxAccount.put("wx_user_alias", new TableInfo.Column("wx_user_alias", "TEXT", false, 0));
        _columnsWxAccount.put("wx_user_avater", new TableInfo.Column("wx_user_avater", "TEXT", false, 0));
        _columnsWxAccount.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsWxAccount.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsWxAccount.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsWxAccount.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWxAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWxAccount = new HashSet<TableInfo.Index>(2);
        // The true flag must match CREATE UNIQUE INDEX above; a migration that creates this index
        // without UNIQUE fails here.
        _indicesWxAccount.add(new TableInfo.Index("index_wx_account_wx_user_account", true, Arrays.asList("wx_user_account")));
        _indicesWxAccount.add(new TableInfo.Index("index_wx_account_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoWxAccount = new TableInfo("wx_account", _columnsWxAccount, _foreignKeysWxAccount, _indicesWxAccount);
        final TableInfo _existingWxAccount = TableInfo.read(_db, "wx_account");
        if (! _infoWxAccount.equals(_existingWxAccount)) {
          throw new IllegalStateException("Migration didn't properly handle wx_account(com.teltezo.tp.wx.bean.WxAccountInfo).\n"
                  + " Expected:\n" + _infoWxAccount + "\n"
                  + " Found:\n" + _existingWxAccount);
        }
        // Same expected shape as wx_account, read from wx_users; passing the wx_account check says
        // nothing about this table.
        final HashMap<String, TableInfo.Column> _columnsWxUsers = new HashMap<String, TableInfo.Column>(8);
        _columnsWxUsers.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWxUsers.put("wx_user_account", new TableInfo.Column("wx_user_account", "TEXT", false, 0));
        _columnsWxUsers.put("wx_user_alias", new TableInfo.Column("wx_user_alias", "TEXT", false, 0));
        _columnsWxUsers.put("wx_user_avater", new TableInfo.Column("wx_user_avater", "TEXT", false, 0));
        _columnsWxUsers.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsWxUsers.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsWxUsers.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsWxUsers.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWxUsers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWxUsers = new HashSet<TableInfo.Index>(2);
        _indicesWxUsers.add(new TableInfo.Index("index_wx_users_wx_user_account", true, Arrays.asList("wx_user_account")));
        _indicesWxUsers.add(new TableInfo.Index("index_wx_users_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoWxUsers = new TableInfo("wx_users", _columnsWxUsers, _foreignKeysWxUsers, _indicesWxUsers);
        final TableInfo _existingWxUsers = TableInfo.read(_db, "wx_users");
        if (! _infoWxUsers.equals(_existingWxUsers)) {
          throw new IllegalStateException("Migration didn't properly handle wx_users(com.teltezo.tp.wx.bean.WxUserInfo).\n"
                  + " Expected:\n" + _infoWxUsers + "\n"
                  + " Found:\n" + _existingWxUsers);
        }
        // Expected shape of wx_audio_export, checked against the WxExportInfo entity named in the
        // message below.
        final HashMap<String, TableInfo.Column> _columnsWxAudioExport = new HashMap<String, TableInfo.Column>(8);
        _columnsWxAudioExport.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWxAudioExport.put("export_alias", new TableInfo.Column("export_alias", "TEXT", false, 0));
        _columnsWxAudioExport.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsWxAudioExport.put("platform", new TableInfo.Column("platform", "INTEGER", true, 0));
        _columnsWxAudioExport.put("export_type", new TableInfo.Column("export_type", "INTEGER", true, 0));
        // desc is an SQLite keyword; it works as a column name because the CREATE statement quotes
        // it in backticks, and any migration SQL touching it needs the same quoting.
        _columnsWxAudioExport.put("desc", new TableInfo.Column("desc", "TEXT", false, 0));
        _columnsWxAudioExport.put("total_size", new TableInfo.Column("total_size", "INTEGER", true, 0));
        _columnsWxAudioExport.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWxAudioExport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWxAudioExport = new HashSet<TableInfo.Index>(2);
        // Both flags are false, matching the plain CREATE INDEX statements for this table.
        _indicesWxAudioExport.add(new TableInfo.Index("index_wx_audio_export_export_alias", false, Arrays.asList("export_alias")));
        _indicesWxAudioExport.add(new TableInfo.Index("index_wx_audio_export_update_time", false, Arrays.asList("update_time")));
        final TableInfo _infoWxAudioExport = new TableInfo("wx_audio_export", _columnsWxAudioExport, _foreignKeysWxAudioExport, _indicesWxAudioExport);
        final TableInfo _existingWxAudioExport = TableInfo.read(_db, "wx_audio_export");
        if (! _infoWxAudioExport.equals(_existingWxAudioExport)) {
          throw new IllegalStateException("Migration didn't properly handle wx_audio_export(com.teltezo.tp.wx.bean.WxExportInfo).\n"
                  + " Expected:\n" + _infoWxAudioExport + "\n"
                  + " Found:\n" + _existingWxAudioExport);
        }
        // Fifteen columns, including export_id, which is NOT NULL and so must be set by the
        // migration for any copied rows.
        final HashMap<String, TableInfo.Column> _columnsWxExportMsg = new HashMap<String, TableInfo.Column>(15);
        _columnsWxExportMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWxExportMsg.put("name_md5", new TableInfo.Column("name_md5", "TEXT", false, 0));
        _columnsWxExportMsg.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsWxExportMsg.put("file_tag", new TableInfo.Column("file_tag", "TEXT", false, 0));
        _columnsWxExportMsg.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsWxExportMsg.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsWxExportMsg.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsWxExportMsg.put("voice_time", new TableInfo.Column("voice_time", "INTEGER", true, 0));
        _columnsWxExportMsg.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsWxExportMsg.put("origin_file_md5", new TableInfo.Column("origin_file_md5", "TEXT", false, 0));
        _columnsWxExportMsg.put("file_extend_name", new TableInfo.Column("file_extend_name", "TEXT", false, 0));
        _columnsWxExportMsg.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsWxExportMsg.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsWxExportMsg.put("export_id", new TableInfo.Column("export_id", "INTEGER", true, 0));
        _columnsWxExportMsg.put("file_user", new TableInfo.Column("file_user", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWxExportMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWxExportMsg = new HashSet<TableInfo.Index>(2);
        // Non-unique, matching the CREATE statement; making it unique in a migration would fail
        // this check.
        _indicesWxExportMsg.add(new TableInfo.Index("index_wx_export_msg_name_md5", false, Arrays.asList("name_md5")));
        _indicesWxExportMsg.add(new TableInfo.Index("index_wx_export_msg_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoWxExportMsg = new TableInfo("wx_export_msg", _columnsWxExportMsg, _foreignKeysWxExportMsg, _indicesWxExportMsg);
        final TableInfo _existingWxExportMsg = TableInfo.read(_db, "wx_export_msg");
        if (! _infoWxExportMsg.equals(_existingWxExportMsg)) {
          throw new IllegalStateException("Migration didn't properly handle wx_export_msg(com.teltezo.tp.wx.bean.WxExportMsgInfo).\n"
                  + " Expected:\n" + _infoWxExportMsg + "\n"
                  + " Found:\n" + _existingWxExportMsg);
        }
        // Same fifteen columns as the wx_export_msg check.
        final HashMap<String, TableInfo.Column> _columnsWxTransferMsg = new HashMap<String, TableInfo.Column>(15);
        _columnsWxTransferMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWxTransferMsg.put("name_md5", new TableInfo.Column("name_md5", "TEXT", false, 0));
        _columnsWxTransferMsg.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsWxTransferMsg.put("file_tag", new TableInfo.Column("file_tag", "TEXT", false, 0));
        _columnsWxTransferMsg.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsWxTransferMsg.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsWxTransferMsg.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsWxTransferMsg.put("voice_time", new TableInfo.Column("voice_time", "INTEGER", true, 0));
        _columnsWxTransferMsg.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsWxTransferMsg.put("origin_file_md5", new TableInfo.Column("origin_file_md5", "TEXT", false, 0));
        _columnsWxTransferMsg.put("file_extend_name", new TableInfo.Column("file_extend_name", "TEXT", false, 0));
        _columnsWxTransferMsg.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsWxTransferMsg.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        _columnsWxTransferMsg.put("export_id", new TableInfo.Column("export_id", "INTEGER", true, 0));
        _columnsWxTransferMsg.put("file_user", new TableInfo.Column("file_user", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWxTransferMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWxTransferMsg = new HashSet<TableInfo.Index>(2);
        // Unique flag true is the only difference from the wx_export_msg expectations.
        _indicesWxTransferMsg.add(new TableInfo.Index("index_wx_transfer_msg_name_md5", true, Arrays.asList("name_md5")));
        _indicesWxTransferMsg.add(new TableInfo.Index("index_wx_transfer_msg_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoWxTransferMsg = new TableInfo("wx_transfer_msg", _columnsWxTransferMsg, _foreignKeysWxTransferMsg, _indicesWxTransferMsg);
        final TableInfo _existingWxTransferMsg = TableInfo.read(_db, "wx_transfer_msg");
        if (! _infoWxTransferMsg.equals(_existingWxTransferMsg)) {
          throw new IllegalStateException("Migration didn't properly handle wx_transfer_msg(com.teltezo.tp.wx.bean.WxTransMsgInfo).\n"
                  + " Expected:\n" + _infoWxTransferMsg + "\n"
                  + " Found:\n" + _existingWxTransferMsg);
        }
        // Same seventeen-column expectation as wx_msg, applied to qq_msg.
        final HashMap<String, TableInfo.Column> _columnsQqMsg = new HashMap<String, TableInfo.Column>(17);
        _columnsQqMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsQqMsg.put("name_md5", new TableInfo.Column("name_md5", "TEXT", false, 0));
        _columnsQqMsg.put("wx_user", new TableInfo.Column("wx_user", "TEXT", false, 0));
        _columnsQqMsg.put("file_type", new TableInfo.Column("file_type", "INTEGER", true, 0));
        _columnsQqMsg.put("data_type", new TableInfo.Column("data_type", "INTEGER", true, 0));
        _columnsQqMsg.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsQqMsg.put("file_tag", new TableInfo.Column("file_tag", "TEXT", false, 0));
        _columnsQqMsg.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsQqMsg.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsQqMsg.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsQqMsg.put("voice_time", new TableInfo.Column("voice_time", "INTEGER", true, 0));
        _columnsQqMsg.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsQqMsg.put("file_user", new TableInfo.Column("file_user", "TEXT", false, 0));
        _columnsQqMsg.put("origin_file_md5", new TableInfo.Column("origin_file_md5", "TEXT", false, 0));
        _columnsQqMsg.put("file_extend_name", new TableInfo.Column("file_extend_name", "TEXT", false, 0));
        _columnsQqMsg.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsQqMsg.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQqMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQqMsg = new HashSet<TableInfo.Index>(2);
        // Must keep the composite (name_md5, data_type) order of the CREATE statement.
        _indicesQqMsg.add(new TableInfo.Index("index_qq_msg_name_md5_data_type", true, Arrays.asList("name_md5","data_type")));
        _indicesQqMsg.add(new TableInfo.Index("index_qq_msg_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoQqMsg = new TableInfo("qq_msg", _columnsQqMsg, _foreignKeysQqMsg, _indicesQqMsg);
        final TableInfo _existingQqMsg = TableInfo.read(_db, "qq_msg");
        if (! _infoQqMsg.equals(_existingQqMsg)) {
          throw new IllegalStateException("Migration didn't properly handle qq_msg(com.teltezo.tp.wx.bean.QQMsgInfo).\n"
                  + " Expected:\n" + _infoQqMsg + "\n"
                  + " Found:\n" + _existingQqMsg);
        }
        // Same expectation as wx_msg, applied to we_work_msg.
        final HashMap<String, TableInfo.Column> _columnsWeWorkMsg = new HashMap<String, TableInfo.Column>(17);
        _columnsWeWorkMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWeWorkMsg.put("name_md5", new TableInfo.Column("name_md5", "TEXT", false, 0));
        _columnsWeWorkMsg.put("wx_user", new TableInfo.Column("wx_user", "TEXT", false, 0));
        _columnsWeWorkMsg.put("file_type", new TableInfo.Column("file_type", "INTEGER", true, 0));
        _columnsWeWorkMsg.put("data_type", new TableInfo.Column("data_type", "INTEGER", true, 0));
        _columnsWeWorkMsg.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsWeWorkMsg.put("file_tag", new TableInfo.Column("file_tag", "TEXT", false, 0));
        _columnsWeWorkMsg.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsWeWorkMsg.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsWeWorkMsg.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsWeWorkMsg.put("voice_time", new TableInfo.Column("voice_time", "INTEGER", true, 0));
        _columnsWeWorkMsg.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsWeWorkMsg.put("file_user", new TableInfo.Column("file_user", "TEXT", false, 0));
        _columnsWeWorkMsg.put("origin_file_md5", new TableInfo.Column("origin_file_md5", "TEXT", false, 0));
        _columnsWeWorkMsg.put("file_extend_name", new TableInfo.Column("file_extend_name", "TEXT", false, 0));
        _columnsWeWorkMsg.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsWeWorkMsg.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeWorkMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeWorkMsg = new HashSet<TableInfo.Index>(2);
        _indicesWeWorkMsg.add(new TableInfo.Index("index_we_work_msg_name_md5_data_type", true, Arrays.asList("name_md5","data_type")));
        _indicesWeWorkMsg.add(new TableInfo.Index("index_we_work_msg_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoWeWorkMsg = new TableInfo("we_work_msg", _columnsWeWorkMsg, _foreignKeysWeWorkMsg, _indicesWeWorkMsg);
        final TableInfo _existingWeWorkMsg = TableInfo.read(_db, "we_work_msg");
        if (! _infoWeWorkMsg.equals(_existingWeWorkMsg)) {
          throw new IllegalStateException("Migration didn't properly handle we_work_msg(com.teltezo.tp.wx.bean.WeWorkMsgInfo).\n"
                  + " Expected:\n" + _infoWeWorkMsg + "\n"
                  + " Found:\n" + _existingWeWorkMsg);
        }
        // Same expectation as wx_msg; the table name is given with its mixed case exactly as
        // created.
        final HashMap<String, TableInfo.Column> _columnsDingtalkMsg = new HashMap<String, TableInfo.Column>(17);
        _columnsDingtalkMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDingtalkMsg.put("name_md5", new TableInfo.Column("name_md5", "TEXT", false, 0));
        _columnsDingtalkMsg.put("wx_user", new TableInfo.Column("wx_user", "TEXT", false, 0));
        _columnsDingtalkMsg.put("file_type", new TableInfo.Column("file_type", "INTEGER", true, 0));
        _columnsDingtalkMsg.put("data_type", new TableInfo.Column("data_type", "INTEGER", true, 0));
        _columnsDingtalkMsg.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsDingtalkMsg.put("file_tag", new TableInfo.Column("file_tag", "TEXT", false, 0));
        _columnsDingtalkMsg.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsDingtalkMsg.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsDingtalkMsg.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsDingtalkMsg.put("voice_time", new TableInfo.Column("voice_time", "INTEGER", true, 0));
        _columnsDingtalkMsg.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsDingtalkMsg.put("file_user", new TableInfo.Column("file_user", "TEXT", false, 0));
        _columnsDingtalkMsg.put("origin_file_md5", new TableInfo.Column("origin_file_md5", "TEXT", false, 0));
        _columnsDingtalkMsg.put("file_extend_name", new TableInfo.Column("file_extend_name", "TEXT", false, 0));
        _columnsDingtalkMsg.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsDingtalkMsg.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDingtalkMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDingtalkMsg = new HashSet<TableInfo.Index>(2);
        _indicesDingtalkMsg.add(new TableInfo.Index("index_dingTalk_msg_name_md5_data_type", true, Arrays.asList("name_md5","data_type")));
        _indicesDingtalkMsg.add(new TableInfo.Index("index_dingTalk_msg_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoDingtalkMsg = new TableInfo("dingTalk_msg", _columnsDingtalkMsg, _foreignKeysDingtalkMsg, _indicesDingtalkMsg);
        final TableInfo _existingDingtalkMsg = TableInfo.read(_db, "dingTalk_msg");
        if (! _infoDingtalkMsg.equals(_existingDingtalkMsg)) {
          throw new IllegalStateException("Migration didn't properly handle dingTalk_msg(com.teltezo.tp.wx.bean.DingTalkMsgInfo).\n"
                  + " Expected:\n" + _infoDingtalkMsg + "\n"
                  + " Found:\n" + _existingDingtalkMsg);
        }
        // Same expectation as wx_msg, applied to browser_msg.
        final HashMap<String, TableInfo.Column> _columnsBrowserMsg = new HashMap<String, TableInfo.Column>(17);
        _columnsBrowserMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBrowserMsg.put("name_md5", new TableInfo.Column("name_md5", "TEXT", false, 0));
        _columnsBrowserMsg.put("wx_user", new TableInfo.Column("wx_user", "TEXT", false, 0));
        _columnsBrowserMsg.put("file_type", new TableInfo.Column("file_type", "INTEGER", true, 0));
        _columnsBrowserMsg.put("data_type", new TableInfo.Column("data_type", "INTEGER", true, 0));
        _columnsBrowserMsg.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsBrowserMsg.put("file_tag", new TableInfo.Column("file_tag", "TEXT", false, 0));
        _columnsBrowserMsg.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsBrowserMsg.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsBrowserMsg.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsBrowserMsg.put("voice_time", new TableInfo.Column("voice_time", "INTEGER", true, 0));
        _columnsBrowserMsg.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsBrowserMsg.put("file_user", new TableInfo.Column("file_user", "TEXT", false, 0));
        _columnsBrowserMsg.put("origin_file_md5", new TableInfo.Column("origin_file_md5", "TEXT", false, 0));
        _columnsBrowserMsg.put("file_extend_name", new TableInfo.Column("file_extend_name", "TEXT", false, 0));
        _columnsBrowserMsg.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsBrowserMsg.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowserMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowserMsg = new HashSet<TableInfo.Index>(2);
        _indicesBrowserMsg.add(new TableInfo.Index("index_browser_msg_name_md5_data_type", true, Arrays.asList("name_md5","data_type")));
        _indicesBrowserMsg.add(new TableInfo.Index("index_browser_msg_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoBrowserMsg = new TableInfo("browser_msg", _columnsBrowserMsg, _foreignKeysBrowserMsg, _indicesBrowserMsg);
        final TableInfo _existingBrowserMsg = TableInfo.read(_db, "browser_msg");
        if (! _infoBrowserMsg.equals(_existingBrowserMsg)) {
          throw new IllegalStateException("Migration didn't properly handle browser_msg(com.teltezo.tp.wx.bean.BrowserMsgInfo).\n"
                  + " Expected:\n" + _infoBrowserMsg + "\n"
                  + " Found:\n" + _existingBrowserMsg);
        }
        // Last table checked: reaching the end of this block without a throw means every table
        // matched, and opening continues to onOpen.
        final HashMap<String, TableInfo.Column> _columnsLocalMsg = new HashMap<String, TableInfo.Column>(17);
        _columnsLocalMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocalMsg.put("name_md5", new TableInfo.Column("name_md5", "TEXT", false, 0));
        _columnsLocalMsg.put("wx_user", new TableInfo.Column("wx_user", "TEXT", false, 0));
        _columnsLocalMsg.put("file_type", new TableInfo.Column("file_type", "INTEGER", true, 0));
        _columnsLocalMsg.put("data_type", new TableInfo.Column("data_type", "INTEGER", true, 0));
        _columnsLocalMsg.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
        _columnsLocalMsg.put("file_tag", new TableInfo.Column("file_tag", "TEXT", false, 0));
        _columnsLocalMsg.put("origin_file_path", new TableInfo.Column("origin_file_path", "TEXT", false, 0));
        _columnsLocalMsg.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0));
        _columnsLocalMsg.put("file_size", new TableInfo.Column("file_size", "INTEGER", true, 0));
        _columnsLocalMsg.put("voice_time", new TableInfo.Column("voice_time", "INTEGER", true, 0));
        _columnsLocalMsg.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsLocalMsg.put("file_user", new TableInfo.Column("file_user", "TEXT", false, 0));
        _columnsLocalMsg.put("origin_file_md5", new TableInfo.Column("origin_file_md5", "TEXT", false, 0));
        _columnsLocalMsg.put("file_extend_name", new TableInfo.Column("file_extend_name", "TEXT", false, 0));
        _columnsLocalMsg.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0));
        _columnsLocalMsg.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalMsg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalMsg = new HashSet<TableInfo.Index>(2);
        _indicesLocalMsg.add(new TableInfo.Index("index_local_msg_name_md5_data_type", true, Arrays.asList("name_md5","data_type")));
        _indicesLocalMsg.add(new TableInfo.Index("index_local_msg_created_time", false, Arrays.asList("created_time")));
        final TableInfo _infoLocalMsg = new TableInfo("local_msg", _columnsLocalMsg, _foreignKeysLocalMsg, _indicesLocalMsg);
        final TableInfo _existingLocalMsg = TableInfo.read(_db, "local_msg");
        if (! _infoLocalMsg.equals(_existingLocalMsg)) {
          throw new IllegalStateException("Migration didn't properly handle local_msg(com.teltezo.tp.wx.bean.LocalMsgInfo).\n"
                  + " Expected:\n" + _infoLocalMsg + "\n"
                  + " Found:\n" + _existingLocalMsg);
        }
      }
    }, "454558930d5c4c5e093bdb5c3fe8167e", "5d8555edc284136ccc865a646080fffb");
    // configuration.name is the file name; SupportSQLiteOpenHelper treats a null name as an
    // in-memory database that disappears when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the SQLite implementation underneath can change
    // without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists all eleven tables so that observers registered with the tracker are told after writes to
   * any of them; a table missing from this list would change without notifying anyone.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Names must match the table names in createAllTables exactly.
    return new InvalidationTracker(this, "wx_msg","wx_account","wx_users","wx_audio_export","wx_export_msg","wx_transfer_msg","qq_msg","we_work_msg","dingTalk_msg","browser_msg","local_msg");
  }

  /**
   * Deletes every row from every entity table while keeping the schema and room_master_table, then
   * shrinks the file.
   */
  @Override
  public void clearAllTables() {
    // Throws IllegalStateException on the main thread unless the builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eleven deletes commit together: if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls every delete back.
      super.beginTransaction();
      // The AUTOINCREMENT counters in sqlite_sequence survive these deletes, so ids keep rising:
      // if the last wx_msg id was 57, the first insert after clearing gets 58.
      _db.execSQL("DELETE FROM `wx_msg`");
      _db.execSQL("DELETE FROM `wx_account`");
      _db.execSQL("DELETE FROM `wx_users`");
      _db.execSQL("DELETE FROM `wx_audio_export`");
      _db.execSQL("DELETE FROM `wx_export_msg`");
      _db.execSQL("DELETE FROM `wx_transfer_msg`");
      _db.execSQL("DELETE FROM `qq_msg`");
      _db.execSQL("DELETE FROM `we_work_msg`");
      _db.execSQL("DELETE FROM `dingTalk_msg`");
      _db.execSQL("DELETE FROM `browser_msg`");
      _db.execSQL("DELETE FROM `local_msg`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete threw, so this call never leaves its transaction open.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes into the main file before compaction; the
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction; if the caller had an outer transaction open,
      // endTransaction above ended only the nested one, so compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages the deleted rows occupied.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the unlocked read serves every call after the first, and the
   * second null check inside the lock stops two racing threads from both building an instance, so
   * every caller gets the same object.
   */
  @Override
  public WxMsgDao wxMsgDao() {
    if (_wxMsgDao != null) {
      return _wxMsgDao;
    } else {
      synchronized(this) {
        if(_wxMsgDao == null) {
          // The implementation receives this database, so its queries run through the same open
          // helper, transactions and invalidation tracker.
          _wxMsgDao = new WxMsgDao_Impl(this);
        }
        return _wxMsgDao;
      }
    }
  }

  /**
   * Same double-checked pattern as wxMsgDao, caching in _wxAccountDao.
   */
  @Override
  public WxAccountDao wxAccountDao() {
    if (_wxAccountDao != null) {
      return _wxAccountDao;
    } else {
      synchronized(this) {
        if(_wxAccountDao == null) {
          _wxAccountDao = new WxAccountDao_Impl(this);
        }
        return _wxAccountDao;
      }
    }
  }

  /**
   * Accessor name differs from its field and type; it still returns the single cached
   * WxUserDao_Impl.
   */
  @Override
  public WxUserDao wxUserInfoDao() {
    if (_wxUserDao != null) {
      return _wxUserDao;
    } else {
      synchronized(this) {
        if(_wxUserDao == null) {
          _wxUserDao = new WxUserDao_Impl(this);
        }
        return _wxUserDao;
      }
    }
  }

  /**
   * Same pattern, caching in _wxExportInfoDao.
   */
  @Override
  public WxExportInfoDao exportInfoDao() {
    if (_wxExportInfoDao != null) {
      return _wxExportInfoDao;
    } else {
      synchronized(this) {
        if(_wxExportInfoDao == null) {
          _wxExportInfoDao = new WxExportInfoDao_Impl(this);
        }
        return _wxExportInfoDao;
      }
    }
  }

  /**
   * Same pattern; returns the single WxExportMsgDao_Impl held in _wxExportMsgDao.
   */
  @Override
  public WxExportMsgDao exportMsgInfo() {
    if (_wxExportMsgDao != null) {
      return _wxExportMsgDao;
    } else {
      synchronized(this) {
        if(_wxExportMsgDao == null) {
          _wxExportMsgDao = new WxExportMsgDao_Impl(this);
        }
        return _wxExportMsgDao;
      }
    }
  }

  /**
   * Same pattern, caching in _wxTransMsgDao.
   */
  @Override
  public WxTransMsgDao transMsgDao() {
    if (_wxTransMsgDao != null) {
      return _wxTransMsgDao;
    } else {
      synchronized(this) {
        if(_wxTransMsgDao == null) {
          _wxTransMsgDao = new WxTransMsgDao_Impl(this);
        }
        return _wxTransMsgDao;
      }
    }
  }

  /**
   * Same pattern, caching in _qQMsgDao.
   */
  @Override
  public QQMsgDao qqMsgDao() {
    if (_qQMsgDao != null) {
      return _qQMsgDao;
    } else {
      synchronized(this) {
        if(_qQMsgDao == null) {
          _qQMsgDao = new QQMsgDao_Impl(this);
        }
        return _qQMsgDao;
      }
    }
  }

  /**
   * Same pattern; the accessor name drops part of its type name but returns the single
   * WeWorkMsgDao_Impl.
   */
  @Override
  public WeWorkMsgDao workMsgDao() {
    if (_weWorkMsgDao != null) {
      return _weWorkMsgDao;
    } else {
      synchronized(this) {
        if(_weWorkMsgDao == null) {
          _weWorkMsgDao = new WeWorkMsgDao_Impl(this);
        }
        return _weWorkMsgDao;
      }
    }
  }

  /**
   * Same pattern, caching in _dingTalkMsgDao.
   */
  @Override
  public DingTalkMsgDao dingTalkMsgDao() {
    if (_dingTalkMsgDao != null) {
      return _dingTalkMsgDao;
    } else {
      synchronized(this) {
        if(_dingTalkMsgDao == null) {
          _dingTalkMsgDao = new DingTalkMsgDao_Impl(this);
        }
        return _dingTalkMsgDao;
      }
    }
  }

  /**
   * Same pattern, caching in _browserMsgDao.
   */
  @Override
  public BrowserMsgDao browserMsgDao() {
    if (_browserMsgDao != null) {
      return _browserMsgDao;
    } else {
      synchronized(this) {
        if(_browserMsgDao == null) {
          _browserMsgDao = new BrowserMsgDao_Impl(this);
        }
        return _browserMsgDao;
      }
    }
  }

  /**
   * Same pattern, caching in _localMsgDao; like the other getters, it locks on this database
   * object, so first calls to different accessors wait for each other only briefly.
   */
  @Override
  public LocalMsgDao localMsgDao() {
    if (_localMsgDao != null) {
      return _localMsgDao;
    } else {
      synchronized(this) {
        if(_localMsgDao == null) {
          _localMsgDao = new LocalMsgDao_Impl(this);
        }
        return _localMsgDao;
      }
    }
  }
}
