/*
 * Builds and opens the SQLite store behind RalleniaDb, with four tables (Song, SongSearchResult,
 * SearchItem, Author) at schema version 5. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, validates and opens the schema, and takes the actual helper from the factory in
 * the passed configuration. On each open the delegate stores the connection and starts the
 * invalidation tracker, which watches the same four tables so their observers get change signals.
 * clearAllTables empties all four in one transaction and then compacts the file. getSongDao hands
 * out one lazily built DAO per instance.
 */
package app.rallenia.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RalleniaDb_Impl extends RalleniaDb {
  /**
   * Volatile so that the unlocked null check in getSongDao sees a fully constructed DAO written by
   * another thread.
   */
  private volatile SongDao _songDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 5 is the schema version RoomOpenHelper compares with the stored one to choose between
    // creating, migrating or, when no migration path exists and the configuration permits it,
    // rebuilding through dropAllTables and createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop run on a partial schema without failing; room_master_table is
        // not dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `Song`");
        _db.execSQL("DROP TABLE IF EXISTS `SongSearchResult`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Author`");
      }

      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags must match the TableInfo expected for Song in
        // validateMigration, or the check after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Song` (`id` INTEGER NOT NULL, `author` TEXT, `name` TEXT, `img` TEXT, `lyrics` TEXT, `stars` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `version` TEXT, `timestamp` INTEGER NOT NULL, `popularity` INTEGER NOT NULL, `hidetabs` INTEGER NOT NULL, `imgSm` TEXT, `artistId` INTEGER NOT NULL, `tonality` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_Song_id` ON `Song` (`id`)");
        // SongSearchResult is keyed by the query text, and next is the only nullable INTEGER
        // column across the four tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SongSearchResult` (`query` TEXT NOT NULL, `popular` INTEGER NOT NULL, `songIds` TEXT, `authorIds` TEXT, `totalCount` INTEGER NOT NULL, `next` INTEGER, PRIMARY KEY(`query`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchItem` (`id` INTEGER NOT NULL, `author` TEXT, `name` TEXT, `img` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_SearchItem_id` ON `SearchItem` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Author` (`id` INTEGER NOT NULL, `author` TEXT, `name` TEXT, `img` TEXT, `artistId` INTEGER NOT NULL, `imgBg` TEXT, `imgMd` TEXT, `imgSm` TEXT, `popularity` INTEGER NOT NULL, `spotifyId` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_Author_id` ON `Author` (`id`)");
        // Holds a single row with id 42 and the schema hash, and INSERT OR REPLACE keeps it at one
        // row. RoomOpenHelper checks this value on open against the first hash passed to its
        // constructor and refuses a file that differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"58981d42d322428b53657e93f292096e\")");
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Set before the tracker and callbacks run, so the database refers to this open connection
        // when they use it.
        mDatabase = _db;
        // Runs on every open, not only on creation, starting change tracking for the tables listed
        // in createInvalidationTracker.
        RalleniaDb_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks is null when none were registered; otherwise they run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Reached only for a newly created file, after createAllTables, so registered callbacks see
      // the fresh empty schema.
      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected TableInfo, reads the real one
      // with TableInfo.read and throws IllegalStateException showing both on any difference, so a
      // migration that leaves a column type, nullability, key or index wrong stops the open.
      @Override
      protected void validateMigration(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL and primary-key position. For example, id
        // gets true,1 because it is NOT NULL and the only key column, while author gets false,0 as
        // a nullable non-key column. The capacity 15 equals the column count.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSong = new HashMap<String, androidx.room.util.TableInfo.Column>(15);
        _columnsSong.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSong.put("author", new androidx.room.util.TableInfo.Column("author", "TEXT", false, 0));
        _columnsSong.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsSong.put("img", new androidx.room.util.TableInfo.Column("img", "TEXT", false, 0));
        _columnsSong.put("lyrics", new androidx.room.util.TableInfo.Column("lyrics", "TEXT", false, 0));
        _columnsSong.put("stars", new androidx.room.util.TableInfo.Column("stars", "INTEGER", true, 0));
        _columnsSong.put("speed", new androidx.room.util.TableInfo.Column("speed", "INTEGER", true, 0));
        _columnsSong.put("favorite", new androidx.room.util.TableInfo.Column("favorite", "INTEGER", true, 0));
        _columnsSong.put("version", new androidx.room.util.TableInfo.Column("version", "TEXT", false, 0));
        _columnsSong.put("timestamp", new androidx.room.util.TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsSong.put("popularity", new androidx.room.util.TableInfo.Column("popularity", "INTEGER", true, 0));
        _columnsSong.put("hidetabs", new androidx.room.util.TableInfo.Column("hidetabs", "INTEGER", true, 0));
        _columnsSong.put("imgSm", new androidx.room.util.TableInfo.Column("imgSm", "TEXT", false, 0));
        _columnsSong.put("artistId", new androidx.room.util.TableInfo.Column("artistId", "INTEGER", true, 0));
        _columnsSong.put("tonality", new androidx.room.util.TableInfo.Column("tonality", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSong = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSong = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // unique=false matches the plain CREATE INDEX in createAllTables; a UNIQUE index in the
        // file would fail the comparison.
        _indicesSong.add(new androidx.room.util.TableInfo.Index("index_Song_id", false, Arrays.asList("id")));
        final androidx.room.util.TableInfo _infoSong = new androidx.room.util.TableInfo("Song", _columnsSong, _foreignKeysSong, _indicesSong);
        final androidx.room.util.TableInfo _existingSong = androidx.room.util.TableInfo.read(_db, "Song");
        if (! _infoSong.equals(_existingSong)) {
          throw new IllegalStateException("Migration didn't properly handle Song(app.rallenia.vo.Song).\n"
                  + " Expected:\n" + _infoSong + "\n"
                  + " Found:\n" + _existingSong);
        }
        // Here the key column is query at position 1, and next is expected nullable (false) as in
        // its CREATE TABLE. No index is expected, so the index set stays empty.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSongSearchResult = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsSongSearchResult.put("query", new androidx.room.util.TableInfo.Column("query", "TEXT", true, 1));
        _columnsSongSearchResult.put("popular", new androidx.room.util.TableInfo.Column("popular", "INTEGER", true, 0));
        _columnsSongSearchResult.put("songIds", new androidx.room.util.TableInfo.Column("songIds", "TEXT", false, 0));
        _columnsSongSearchResult.put("authorIds", new androidx.room.util.TableInfo.Column("authorIds", "TEXT", false, 0));
        _columnsSongSearchResult.put("totalCount", new androidx.room.util.TableInfo.Column("totalCount", "INTEGER", true, 0));
        _columnsSongSearchResult.put("next", new androidx.room.util.TableInfo.Column("next", "INTEGER", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSongSearchResult = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSongSearchResult = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSongSearchResult = new androidx.room.util.TableInfo("SongSearchResult", _columnsSongSearchResult, _foreignKeysSongSearchResult, _indicesSongSearchResult);
        final androidx.room.util.TableInfo _existingSongSearchResult = androidx.room.util.TableInfo.read(_db, "SongSearchResult");
        if (! _infoSongSearchResult.equals(_existingSongSearchResult)) {
          throw new IllegalStateException("Migration didn't properly handle SongSearchResult(app.rallenia.vo.SongSearchResult).\n"
                  + " Expected:\n" + _infoSongSearchResult + "\n"
                  + " Found:\n" + _existingSongSearchResult);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSearchItem = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsSearchItem.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchItem.put("author", new androidx.room.util.TableInfo.Column("author", "TEXT", false, 0));
        _columnsSearchItem.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsSearchItem.put("img", new androidx.room.util.TableInfo.Column("img", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSearchItem = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSearchItem = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesSearchItem.add(new androidx.room.util.TableInfo.Index("index_SearchItem_id", false, Arrays.asList("id")));
        final androidx.room.util.TableInfo _infoSearchItem = new androidx.room.util.TableInfo("SearchItem", _columnsSearchItem, _foreignKeysSearchItem, _indicesSearchItem);
        final androidx.room.util.TableInfo _existingSearchItem = androidx.room.util.TableInfo.read(_db, "SearchItem");
        if (! _infoSearchItem.equals(_existingSearchItem)) {
          throw new IllegalStateException("Migration didn't properly handle SearchItem(app.rallenia.vo.SearchItem).\n"
                  + " Expected:\n" + _infoSearchItem + "\n"
                  + " Found:\n" + _existingSearchItem);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAuthor = new HashMap<String, androidx.room.util.TableInfo.Column>(10);
        _columnsAuthor.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAuthor.put("author", new androidx.room.util.TableInfo.Column("author", "TEXT", false, 0));
        _columnsAuthor.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsAuthor.put("img", new androidx.room.util.TableInfo.Column("img", "TEXT", false, 0));
        _columnsAuthor.put("artistId", new androidx.room.util.TableInfo.Column("artistId", "INTEGER", true, 0));
        _columnsAuthor.put("imgBg", new androidx.room.util.TableInfo.Column("imgBg", "TEXT", false, 0));
        _columnsAuthor.put("imgMd", new androidx.room.util.TableInfo.Column("imgMd", "TEXT", false, 0));
        _columnsAuthor.put("imgSm", new androidx.room.util.TableInfo.Column("imgSm", "TEXT", false, 0));
        _columnsAuthor.put("popularity", new androidx.room.util.TableInfo.Column("popularity", "INTEGER", true, 0));
        _columnsAuthor.put("spotifyId", new androidx.room.util.TableInfo.Column("spotifyId", "TEXT", false, 0));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAuthor = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAuthor = new HashSet<androidx.room.util.TableInfo.Index>(1);
        _indicesAuthor.add(new androidx.room.util.TableInfo.Index("index_Author_id", false, Arrays.asList("id")));
        final androidx.room.util.TableInfo _infoAuthor = new androidx.room.util.TableInfo("Author", _columnsAuthor, _foreignKeysAuthor, _indicesAuthor);
        final androidx.room.util.TableInfo _existingAuthor = androidx.room.util.TableInfo.read(_db, "Author");
        if (! _infoAuthor.equals(_existingAuthor)) {
          throw new IllegalStateException("Migration didn't properly handle Author(app.rallenia.vo.Author).\n"
                  + " Expected:\n" + _infoAuthor + "\n"
                  + " Found:\n" + _existingAuthor);
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Called before migrations run, so the triggers Room uses to keep FTS content in sync are
        // removed before tables are altered.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }
    }, "58981d42d322428b53657e93f292096e", "33f490785d66a4a444cc37e5cbe24b04");
    // Packs the context, file name and the RoomOpenHelper callback, so create, upgrade and open
    // events on the file reach the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    // The SQLite helper implementation comes from the caller's
    // configuration.sqliteOpenHelperFactory.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database allows main-thread queries, because the
    // deletes and VACUUM can block.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through RoomDatabase rather than the raw connection so the invalidation tracker syncs
      // and later notifies observers of the cleared tables.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Song`");
      _db.execSQL("DELETE FROM `SongSearchResult`");
      _db.execSQL("DELETE FROM `SearchItem`");
      _db.execSQL("DELETE FROM `Author`");
      // Marked successful only after all four deletes; if one throws, endTransaction rolls back
      // and no table is left half cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open. Otherwise it rebuilds the file to release the freed pages.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables or views, so both maps are empty. Only the four named tables
    // are tracked, and a table missing from this list would not refresh its observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Song","SongSearchResult","SearchItem","Author");
  }

  @Override
  public SongDao getSongDao() {
    // Lock-free fast path once the DAO exists.
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads passing the first check together still
        // create a single instance.
        if(_songDao == null) {
          _songDao = new SongDaoImpl(this);
        }
        return _songDao;
      }
    }
  }
}
