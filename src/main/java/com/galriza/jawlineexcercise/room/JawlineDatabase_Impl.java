package com.galriza.jawlineexcercise.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema version 1 with two tables whose columns are identical.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class JawlineDatabase_Impl extends JawlineDatabase {
  // volatile so the double-checked locking in jawlineDao() never lets another thread see a
  // half-built DAO.
  private volatile JawlineDao _jawlineDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash passed at the end must equal the identity_hash that createAllTables stores;
    // the second is accepted as a legacy match.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Columns, types and NOT NULL flags here must match onValidateSchema exactly, or opening
        // the database fails validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `jawline_exercise` (`animation_aws` TEXT, `animation_url` TEXT, `aws` TEXT, `category` TEXT, `description_img` TEXT, `description_youtube_url` TEXT, `duration` TEXT, `id` INTEGER NOT NULL, `thumbnail` TEXT, `title` TEXT, `url` TEXT, `video_description` TEXT, `video_path` TEXT NOT NULL, `is_download_complete` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `jawline_history_exercise` (`animation_aws` TEXT, `animation_url` TEXT, `aws` TEXT, `category` TEXT, `description_img` TEXT, `description_youtube_url` TEXT, `duration` TEXT, `id` INTEGER NOT NULL, `thumbnail` TEXT, `title` TEXT, `url` TEXT, `video_description` TEXT, `video_path` TEXT NOT NULL, `is_download_complete` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id 42 is fixed, so INSERT OR REPLACE keeps room_master_table at one row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e70b670b8cb47bcd4dd2c4abb7ebf25')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `jawline_exercise`");
        db.execSQL("DROP TABLE IF EXISTS `jawline_history_exercise`");
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before callbacks run, so their onOpen
        // sees a usable database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS sync triggers so a migration's schema changes are not blocked by them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Each column entry lists name, type, NOT NULL, primary key position (1 for id, 0 otherwise)
      // and a null default.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsJawlineExercise = new HashMap<String, TableInfo.Column>(15);
        _columnsJawlineExercise.put("animation_aws", new TableInfo.Column("animation_aws", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("animation_url", new TableInfo.Column("animation_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("aws", new TableInfo.Column("aws", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("description_img", new TableInfo.Column("description_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("description_youtube_url", new TableInfo.Column("description_youtube_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("video_description", new TableInfo.Column("video_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("video_path", new TableInfo.Column("video_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("is_download_complete", new TableInfo.Column("is_download_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineExercise.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJawlineExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJawlineExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJawlineExercise = new TableInfo("jawline_exercise", _columnsJawlineExercise, _foreignKeysJawlineExercise, _indicesJawlineExercise);
        final TableInfo _existingJawlineExercise = TableInfo.read(db, "jawline_exercise");
        // Returns on the first mismatch, so the history table is not checked when this one fails.
        if (!_infoJawlineExercise.equals(_existingJawlineExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "jawline_exercise(com.galriza.jawlineexcercise.retrofit.data.JawlineExercise).\n"
                  + " Expected:\n" + _infoJawlineExercise + "\n"
                  + " Found:\n" + _existingJawlineExercise);
        }
        final HashMap<String, TableInfo.Column> _columnsJawlineHistoryExercise = new HashMap<String, TableInfo.Column>(15);
        _columnsJawlineHistoryExercise.put("animation_aws", new TableInfo.Column("animation_aws", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("animation_url", new TableInfo.Column("animation_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("aws", new TableInfo.Column("aws", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("description_img", new TableInfo.Column("description_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("description_youtube_url", new TableInfo.Column("description_youtube_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("video_description", new TableInfo.Column("video_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("video_path", new TableInfo.Column("video_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("is_download_complete", new TableInfo.Column("is_download_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJawlineHistoryExercise.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJawlineHistoryExercise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJawlineHistoryExercise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJawlineHistoryExercise = new TableInfo("jawline_history_exercise", _columnsJawlineHistoryExercise, _foreignKeysJawlineHistoryExercise, _indicesJawlineHistoryExercise);
        final TableInfo _existingJawlineHistoryExercise = TableInfo.read(db, "jawline_history_exercise");
        if (!_infoJawlineHistoryExercise.equals(_existingJawlineHistoryExercise)) {
          return new RoomOpenHelper.ValidationResult(false, "jawline_history_exercise(com.galriza.jawlineexcercise.retrofit.data.JawlineHistoryExercise).\n"
                  + " Expected:\n" + _infoJawlineHistoryExercise + "\n"
                  + " Found:\n" + _existingJawlineHistoryExercise);
        }
        // Valid only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9e70b670b8cb47bcd4dd2c4abb7ebf25", "8e70045fe3f8c7f452c85cfdb512cdaa");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the tables named here can be observed; a new entity table has to be added to this list.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jawline_exercise","jawline_history_exercise");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `jawline_exercise`");
      _db.execSQL("DELETE FROM `jawline_history_exercise`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the WAL is written back to the main
      // file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's type converters are keyed by the DAO class.
    _typeConvertersMap.put(JawlineDao.class, JawlineDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so this set is always empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist, so this list is always empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public JawlineDao jawlineDao() {
    // Unlocked fast path; the lock is taken only until the first DAO exists, so each database
    // instance holds exactly one JawlineDao_Impl.
    if (_jawlineDao != null) {
      return _jawlineDao;
    } else {
      synchronized(this) {
        if(_jawlineDao == null) {
          _jawlineDao = new JawlineDao_Impl(this);
        }
        return _jawlineDao;
      }
    }
  }
}
