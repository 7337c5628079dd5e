/*
 * Stores and reads songs, authors, search items and saved song search results in a Room database,
 * with one method per query or write. Writes go through prebuilt insert adapters or shared UPDATE
 * statements, each run inside its own transaction on the calling thread. Most reads return
 * LiveData built on the invalidation tracker, so the mapping code runs again after a write touches
 * the watched table. Song rows are written with INSERT OR IGNORE and later changed only by two
 * UPDATE statements. The other tables are overwritten on conflict. Every read maps cursor columns
 * by name into value objects.
 */
package app.rallenia.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.rallenia.vo.Author;
import app.rallenia.vo.SearchItem;
import app.rallenia.vo.Song;
import app.rallenia.vo.SongSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract SongDao against a single RoomDatabase. Each write follows the same
 * order: check the thread, begin a transaction, run the statement, mark it successful, and end the
 * transaction in finally. If the statement throws, the success mark is skipped and endTransaction
 * rolls the work back. Each LiveData read binds its arguments once, up front. The bound statement
 * is then kept and reused on every refresh.
 */
public final class SongDaoImpl extends SongDao {
    /**
     * Database that every adapter, shared statement, query and transaction in this class runs
     * against. Its invalidation tracker is what refreshes the LiveData reads.
     */
    private final RoomDatabase __db;

    /**
     * Writes SongSearchResult rows with INSERT OR REPLACE. It turns the two id lists into strings
     * through IdListConverter before binding them.
     */
    private final EntityInsertionAdapter<SongSearchResult> __insertionAdapterOfSongSearchResult;

    /**
     * Writes Song rows with INSERT OR IGNORE, so a song already stored is not overwritten by
     * insertSongs.
     */
    private final EntityInsertionAdapter<Song> __insertionAdapterOfSong;

    /**
     * Writes SearchItem rows with INSERT OR REPLACE. It is used only by insertSearchItems.
     */
    private final EntityInsertionAdapter<SearchItem> __insertionAdapterOfSearchItem;

    /**
     * Writes Author rows with INSERT OR REPLACE. It is used only by insertAuthors.
     */
    private final EntityInsertionAdapter<Author> __insertionAdapterOfAuthor;

    /**
     * Shared UPDATE that sets lyrics, timestamp and tonality for one song id. It is borrowed and
     * returned on each call to updateFetchedSong.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateFetchedSong;

    /**
     * Shared UPDATE that sets five columns for one song id. It is borrowed and returned on each
     * call to updateSongFlags.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateSongFlags;

    /**
     * Builds the four insert adapters and two shared statements once, from the same database.
     * Their SQL is only supplied through createQuery, and the statements are compiled when first
     * needed.
     */
    public SongDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSongSearchResult = new EntityInsertionAdapter<SongSearchResult>(__db) {
            @Override
            public String createQuery() {
                // On a clash with a unique column, SQLite deletes the old row and inserts this
                // one. Every column takes the new value, including nulls bound below.
                return "INSERT OR REPLACE INTO `SongSearchResult`(`query`,`popular`,`songIds`,`authorIds`,`totalCount`,`next`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongSearchResult value) {
                // A null query is stored as SQL NULL. The lookups use WHERE query = ?, and NULL =
                // NULL is never true in SQL, so a row stored under a null query cannot be found
                // again by query.
                if (value.query == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.query);
                }
                final int _tmp;
                // SQLite has no boolean type, so popular is stored as 1 or 0.
                // getPopularSearchResult filters on popular = 1, and the readers turn any nonzero
                // value back into true.
                _tmp = value.popular ? 1 : 0;
                stmt.bindLong(2, _tmp);
                final String _tmp_1;
                // The id list is stored as the string IdListConverter.joinIds returns. A null
                // result becomes SQL NULL. The readers turn the column back into a list through
                // IdListConverter.splitIds.
                _tmp_1 = IdListConverter.joinIds(value.songIds);
                if (_tmp_1 == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp_1);
                }
                final String _tmp_2;
                _tmp_2 = IdListConverter.joinIds(value.authorIds);
                if (_tmp_2 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_2);
                }
                stmt.bindLong(5, value.totalCount);
                // next is a nullable Integer, and null is kept as SQL NULL rather than 0. The
                // readers check isNull first, so they can tell a missing value apart from 0.
                if (value.next == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.next);
                }
            }
        };
        this.__insertionAdapterOfSong = new EntityInsertionAdapter<Song>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR IGNORE leaves an existing Song row untouched when its id is already
                // stored. Re-inserting a song therefore never resets favorite, speed, hidetabs,
                // tonality, lyrics or timestamp. Those columns change only through
                // updateFetchedSong and updateSongFlags. The other three tables use INSERT OR
                // REPLACE instead.
                return "INSERT OR IGNORE INTO `Song`(`id`,`author`,`name`,`img`,`lyrics`,`stars`,`speed`,`favorite`,`version`,`timestamp`,`popularity`,`hidetabs`,`imgSm`,`artistId`,`tonality`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Song value) {
                // id is bound first, and it is the column that decides whether INSERT OR IGNORE
                // skips the row.
                stmt.bindLong(1, value.id);
                if (value.author == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.author);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.img == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.img);
                }
                if (value.lyrics == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.lyrics);
                }
                stmt.bindLong(6, value.stars);
                stmt.bindLong(7, value.speed);
                final int _tmp;
                // favorite is stored as 1 or 0. getFavoriteSongs selects exactly the rows with
                // favorite = 1, so a true flag written here appears in that list.
                _tmp = value.favorite ? 1 : 0;
                stmt.bindLong(8, _tmp);
                if (value.version == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.version);
                }
                // The timestamp written here decides whether the song shows in getRecentSongs,
                // which only selects rows with timestamp above 0.
                stmt.bindLong(10, value.timestamp);
                stmt.bindLong(11, value.popularity);
                final int _tmp_1;
                _tmp_1 = value.hidetabs ? 1 : 0;
                // hidetabs is stored as 1 or 0 like favorite. The readers map any nonzero value
                // back to true.
                stmt.bindLong(12, _tmp_1);
                if (value.imgSm == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.imgSm);
                }
                stmt.bindLong(14, value.artistId);
                if (value.tonality == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.tonality);
                }
            }
        };
        this.__insertionAdapterOfSearchItem = new EntityInsertionAdapter<SearchItem>(__db) {
            @Override
            public String createQuery() {
                // REPLACE overwrites every column of a clashing row. A SearchItem with a null
                // author, name or img therefore clears that column in the stored row.
                return "INSERT OR REPLACE INTO `SearchItem`(`id`,`author`,`name`,`img`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchItem value) {
                stmt.bindLong(1, value.id);
                if (value.author == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.author);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.img == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.img);
                }
            }
        };
        this.__insertionAdapterOfAuthor = new EntityInsertionAdapter<Author>(__db) {
            @Override
            public String createQuery() {
                // REPLACE overwrites all ten columns. An Author inserted with null image fields or
                // a null spotifyId wipes any value stored before.
                return "INSERT OR REPLACE INTO `Author`(`id`,`author`,`name`,`img`,`artistId`,`imgBg`,`imgMd`,`imgSm`,`popularity`,`spotifyId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Author value) {
                stmt.bindLong(1, value.id);
                if (value.author == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.author);
                }
                if (value.name == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.name);
                }
                if (value.img == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.img);
                }
                stmt.bindLong(5, value.artistId);
                if (value.imgBg == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.imgBg);
                }
                if (value.imgMd == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.imgMd);
                }
                if (value.imgSm == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.imgSm);
                }
                stmt.bindLong(9, value.popularity);
                if (value.spotifyId == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.spotifyId);
                }
            }
        };
        this.__preparedStmtOfUpdateFetchedSong = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholders are lyrics, then timestamp, then tonality, then id. The method
                // binding them takes its parameters in a different order, so the binding indexes
                // matter more than the parameter list.
                final String _query = "UPDATE Song SET lyrics = ?, timestamp = ?, tonality = ? WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateSongFlags = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This statement also writes tonality and lyrics, not only the flags. A caller
                // must pass the current values for those two, or they are overwritten, with null
                // becoming SQL NULL.
                final String _query = "UPDATE Song SET favorite = ?, speed = ?, hidetabs = ?, tonality = ?, lyrics = ? WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertSongSearchResult(final SongSearchResult result) {
        // Room throws here if the call runs inside a suspending transaction. The check comes
        // before any work starts.
        __db.assertNotSuspendingTransaction();
        // The single insert runs in its own transaction. If the adapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSongSearchResult.insert(result);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertSongs(final List<Song> songs) {
        // Same thread check and transaction pattern as insertSongSearchResult.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every song in the list is inserted in one transaction, so a failure on any row rolls
            // back all the others. Songs whose id is already stored are skipped by INSERT OR
            // IGNORE, which is not a failure. An empty list runs an empty transaction.
            __insertionAdapterOfSong.insert(songs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertSearchItems(final List<SearchItem> searchItems) {
        // Same thread check as the other writes.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items are committed together or none are. Each clashing row is replaced, not
            // skipped.
            __insertionAdapterOfSearchItem.insert(searchItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAuthors(final List<Author> authors) {
        // Same thread check as the other writes.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All authors are committed together or none are. Each clashing row is replaced, so
            // the last author in the list with a given key wins.
            __insertionAdapterOfAuthor.insert(authors);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateFetchedSong(final String lyrics, final int id, final long timestamp, final String tonality) {
        // Same thread check as the other writes.
        __db.assertNotSuspendingTransaction();
        // Borrows the reusable compiled statement. It must be handed back through release, which
        // the finally block below does.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFetchedSong.acquire();
        // Binding follows the SQL's placeholder order, not the parameter order. For example,
        // updateFetchedSong("la", 12, 1700L, "C") binds 1 to "la", 2 to 1700, 3 to "C" and 4 to
        // 12.
        int _argIndex = 1;
        // A null lyrics clears the stored lyrics, because NULL is bound rather than the column
        // being skipped.
        if (lyrics == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lyrics);
        }
        _argIndex = 2;
        // A positive timestamp here is what moves the song into getRecentSongs.
        _stmt.bindLong(_argIndex, timestamp);
        _argIndex = 3;
        if (tonality == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tonality);
        }
        _argIndex = 4;
        // The id goes last, into the WHERE clause. If no song has this id, the update changes
        // nothing and raises no error.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // The count of changed rows is dropped, so a caller cannot tell from this method
            // whether the id existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. After that, the
            // statement is released so the next call can borrow it again.
            __db.endTransaction();
            __preparedStmtOfUpdateFetchedSong.release(_stmt);
        }
    }

    @Override
    public int updateSongFlags(final Integer id, final boolean favorite, final int speed,
            final boolean hidetabs, final String tonality, final String lyrics) {
        // Same thread check as the other writes.
        __db.assertNotSuspendingTransaction();
        // Borrows the shared flags statement. It is bound in SQL placeholder order, which matches
        // the parameter order here except that id comes last.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSongFlags.acquire();
        int _argIndex = 1;
        final int _tmp;
        // favorite is stored as 1 or 0, so a true value makes the song match getFavoriteSongs'
        // favorite = 1 filter.
        _tmp = favorite ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // speed is written as given, with no range check here.
        _stmt.bindLong(_argIndex, speed);
        _argIndex = 3;
        final int _tmp_1;
        _tmp_1 = hidetabs ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 4;
        if (tonality == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tonality);
        }
        _argIndex = 5;
        if (lyrics == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lyrics);
        }
        _argIndex = 6;
        // id is a boxed Integer. A null id binds NULL, and WHERE id = NULL matches no row, so the
        // call returns 0 and changes nothing.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindLong(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows matched the id. That count is what the
            // caller receives, so 0 means no song had this id.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // The transaction ends before the statement is released, on both the normal path and
            // the exception path.
            __db.endTransaction();
            __preparedStmtOfUpdateSongFlags.release(_stmt);
        }
    }

    @Override
    public LiveData<SongSearchResult> getSongSearchResult(final String query) {
        final String _sql = "SELECT * FROM SongSearchResult WHERE query = ?";
        // Takes a query object from Room's pool with room for one argument. It is bound once here
        // and kept for the life of the returned LiveData.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null query binds NULL, and query = NULL matches nothing, so the LiveData then always
        // yields null.
        if (query == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, query);
        }
        // The LiveData watches the SongSearchResult table. After a write to that table, the
        // callable runs the same bound query again and pushes the new result. false means the
        // query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SongSearchResult"}, false, new Callable<SongSearchResult>() {
            @Override
            public SongSearchResult call() throws Exception {
                // Each run opens a new cursor on the kept statement. The cursor is closed in
                // finally, but the statement stays open for the next refresh.
                final Cursor _cursor = DBUtil.query(__db, _stmt, false);
                try {
                    // Columns are looked up by name, and a missing column throws. A renamed column
                    // therefore fails here instead of filling the wrong field.
                    final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
                    final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
                    final int _cursorIndexOfSongIds = CursorUtil.getColumnIndexOrThrow(_cursor, "songIds");
                    final int _cursorIndexOfAuthorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "authorIds");
                    final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
                    final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
                    final SongSearchResult _result;
                    // Only the first matching row is mapped. No row gives a null value in the
                    // LiveData, not an exception.
                    if(_cursor.moveToFirst()) {
                        final String _tmpQuery;
                        _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                        final boolean _tmpPopular;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPopular);
                        // Any nonzero stored value reads back as true, matching the 1 or 0 written
                        // by the insert adapter.
                        _tmpPopular = _tmp != 0;
                        final List<Integer> _tmpSongIds;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfSongIds);
                        // The stored string is turned back into a list through
                        // IdListConverter.splitIds, the counterpart of joinIds used on insert.
                        _tmpSongIds = IdListConverter.splitIds(_tmp_1);
                        final List<Integer> _tmpAuthorIds;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfAuthorIds);
                        _tmpAuthorIds = IdListConverter.splitIds(_tmp_2);
                        final int _tmpTotalCount;
                        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                        final Integer _tmpNext;
                        // A cursor returns 0 from getInt for SQL NULL. The isNull check keeps a
                        // missing next as null, distinct from a stored 0.
                        if (_cursor.isNull(_cursorIndexOfNext)) {
                            _tmpNext = null;
                        } else {
                            _tmpNext = _cursor.getInt(_cursorIndexOfNext);
                        }
                        _result = new SongSearchResult(_tmpQuery,_tmpPopular,_tmpSongIds,_tmpAuthorIds,_tmpTotalCount,_tmpNext);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when the callable is garbage-collected. Every
                // refresh reuses the same bound statement, so it cannot be returned any earlier.
                _stmt.release();
            }
        });
    }

    @Override
    public SongSearchResult findSongSearchResult(final String query) {
        // Same SQL and mapping as getSongSearchResult, but it runs once, on the calling thread,
        // and returns the value directly.
        final String _sql = "SELECT * FROM SongSearchResult WHERE query = ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (query == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, query);
        }
        // Room throws here if this blocking read runs inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _stmt, false);
        try {
            final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
            final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
            final int _cursorIndexOfSongIds = CursorUtil.getColumnIndexOrThrow(_cursor, "songIds");
            final int _cursorIndexOfAuthorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "authorIds");
            final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
            final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
            final SongSearchResult _result;
            // No matching row returns null, so callers must check for it.
            if(_cursor.moveToFirst()) {
                final String _tmpQuery;
                _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                final boolean _tmpPopular;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfPopular);
                _tmpPopular = _tmp != 0;
                final List<Integer> _tmpSongIds;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfSongIds);
                _tmpSongIds = IdListConverter.splitIds(_tmp_1);
                final List<Integer> _tmpAuthorIds;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfAuthorIds);
                _tmpAuthorIds = IdListConverter.splitIds(_tmp_2);
                final int _tmpTotalCount;
                _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                final Integer _tmpNext;
                if (_cursor.isNull(_cursorIndexOfNext)) {
                    _tmpNext = null;
                } else {
                    _tmpNext = _cursor.getInt(_cursorIndexOfNext);
                }
                _result = new SongSearchResult(_tmpQuery,_tmpPopular,_tmpSongIds,_tmpAuthorIds,_tmpTotalCount,_tmpNext);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is not tied to a LiveData here, so it goes back to the pool as soon as
            // the cursor closes.
            _stmt.release();
        }
    }

    @Override
    protected LiveData<List<SearchItem>> loadSearchItemsByIds(final List<Integer> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM SearchItem WHERE id in (");
        final int _inputSize = ids.size();
        // Writes one placeholder per id. For ids [3, 7, 9], the SQL becomes SELECT * FROM
        // SearchItem WHERE id in (?,?,?) with three arguments.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The argument count equals the list size, because this query has no fixed parameters.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binding goes from index 1 upward in list order. For [3, 7, 9], index 1 gets 3, 2 gets 7
        // and 3 gets 9. A null entry binds NULL, which matches no row.
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Only SearchItem is watched, so writes to other tables never refresh this list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SearchItem"}, false, new Callable<List<SearchItem>>() {
            @Override
            public List<SearchItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    // The result list is sized to the row count. Duplicate ids in the input yield
                    // one row, because IN tests each stored row once.
                    final List<SearchItem> _result = new ArrayList<SearchItem>(_cursor.getCount());
                    // Rows are added in cursor order. The query has no ORDER BY, so the output
                    // order is not tied to the order of the ids passed in.
                    while(_cursor.moveToNext()) {
                        final SearchItem _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpImg;
                        _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        _item_1 = new SearchItem(_tmpId,_tmpAuthor,_tmpName,_tmpImg);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    protected LiveData<List<Song>> loadSongsByIds(final List<Integer> ids) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM Song WHERE id in (");
        final int _inputSize = ids.size();
        // One placeholder per id, as in loadSearchItemsByIds. Two ids give id in (?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Each id is bound in list order from index 1. A null entry binds NULL and matches
        // nothing.
        for (Integer _item : ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The LiveData watches the Song table. Any insert or update made through this class to
        // Song therefore runs the query again.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new Callable<List<Song>>() {
            @Override
            public List<Song> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
                    final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
                    final int _cursorIndexOfHidetabs = CursorUtil.getColumnIndexOrThrow(_cursor, "hidetabs");
                    final int _cursorIndexOfImgSm = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSm");
                    final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
                    final int _cursorIndexOfTonality = CursorUtil.getColumnIndexOrThrow(_cursor, "tonality");
                    final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Song _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpImg;
                        _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        final String _tmpLyrics;
                        _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                        final int _tmpStars;
                        _tmpStars = _cursor.getInt(_cursorIndexOfStars);
                        final int _tmpSpeed;
                        _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                        // Any nonzero favorite reads as true, mirroring the 1 or 0 stored on
                        // insert and update.
                        _tmpFavorite = _tmp != 0;
                        final String _tmpVersion;
                        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpPopularity;
                        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                        final boolean _tmpHidetabs;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidetabs);
                        // hidetabs is read back the same way as favorite.
                        _tmpHidetabs = _tmp_1 != 0;
                        final String _tmpImgSm;
                        _tmpImgSm = _cursor.getString(_cursorIndexOfImgSm);
                        final int _tmpArtistId;
                        _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
                        final String _tmpTonality;
                        _tmpTonality = _cursor.getString(_cursorIndexOfTonality);
                        // The Song constructor takes its arguments in a different order from the
                        // table columns: name comes second, author fifth and img fourteenth.
                        // Adding or moving a column means checking this call and the matching ones
                        // in getSong, getFavoriteSongs and getRecentSongs.
                        _item_1 = new Song(_tmpId,_tmpName,_tmpLyrics,_tmpStars,_tmpAuthor,_tmpSpeed,_tmpFavorite,_tmpVersion,_tmpTimestamp,_tmpPopularity,_tmpHidetabs,_tmpImgSm,_tmpArtistId,_tmpImg,_tmpTonality);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public LiveData<Song> getSong(final int id) {
        final String _sql = "SELECT * FROM Song WHERE id = ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once. The LiveData keeps following that id for its whole life.
        _stmt.bindLong(_argIndex, id);
        // Watches the Song table, so updateFetchedSong or updateSongFlags on this id pushes a
        // fresh Song.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new Callable<Song>() {
            @Override
            public Song call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
                    final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
                    final int _cursorIndexOfHidetabs = CursorUtil.getColumnIndexOrThrow(_cursor, "hidetabs");
                    final int _cursorIndexOfImgSm = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSm");
                    final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
                    final int _cursorIndexOfTonality = CursorUtil.getColumnIndexOrThrow(_cursor, "tonality");
                    final Song _result;
                    // Only the first matching row is used. With no row, the LiveData yields null,
                    // not an exception.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpImg;
                        _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        final String _tmpLyrics;
                        _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                        final int _tmpStars;
                        _tmpStars = _cursor.getInt(_cursorIndexOfStars);
                        final int _tmpSpeed;
                        _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                        _tmpFavorite = _tmp != 0;
                        final String _tmpVersion;
                        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpPopularity;
                        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                        final boolean _tmpHidetabs;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidetabs);
                        _tmpHidetabs = _tmp_1 != 0;
                        final String _tmpImgSm;
                        _tmpImgSm = _cursor.getString(_cursorIndexOfImgSm);
                        final int _tmpArtistId;
                        _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
                        final String _tmpTonality;
                        _tmpTonality = _cursor.getString(_cursorIndexOfTonality);
                        _result = new Song(_tmpId,_tmpName,_tmpLyrics,_tmpStars,_tmpAuthor,_tmpSpeed,_tmpFavorite,_tmpVersion,_tmpTimestamp,_tmpPopularity,_tmpHidetabs,_tmpImgSm,_tmpArtistId,_tmpImg,_tmpTonality);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public LiveData<List<Song>> getFavoriteSongs() {
        // Only a stored 1 counts as a favorite. The insert and update code only writes 1 or 0, so
        // true matches and false doesn't.
        final String _sql = "SELECT * FROM Song WHERE favorite = 1";
        // The query takes no arguments, so the pooled object is acquired with a capacity of 0.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        // Any write to Song refreshes this list, even one that leaves the favorites unchanged.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new Callable<List<Song>>() {
            @Override
            public List<Song> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
                    final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
                    final int _cursorIndexOfHidetabs = CursorUtil.getColumnIndexOrThrow(_cursor, "hidetabs");
                    final int _cursorIndexOfImgSm = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSm");
                    final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
                    final int _cursorIndexOfTonality = CursorUtil.getColumnIndexOrThrow(_cursor, "tonality");
                    // The list is empty, not null, when no song is a favorite.
                    final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Song _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpImg;
                        _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        final String _tmpLyrics;
                        _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                        final int _tmpStars;
                        _tmpStars = _cursor.getInt(_cursorIndexOfStars);
                        final int _tmpSpeed;
                        _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                        _tmpFavorite = _tmp != 0;
                        final String _tmpVersion;
                        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpPopularity;
                        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                        final boolean _tmpHidetabs;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidetabs);
                        _tmpHidetabs = _tmp_1 != 0;
                        final String _tmpImgSm;
                        _tmpImgSm = _cursor.getString(_cursorIndexOfImgSm);
                        final int _tmpArtistId;
                        _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
                        final String _tmpTonality;
                        _tmpTonality = _cursor.getString(_cursorIndexOfTonality);
                        _item = new Song(_tmpId,_tmpName,_tmpLyrics,_tmpStars,_tmpAuthor,_tmpSpeed,_tmpFavorite,_tmpVersion,_tmpTimestamp,_tmpPopularity,_tmpHidetabs,_tmpImgSm,_tmpArtistId,_tmpImg,_tmpTonality);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public LiveData<List<Song>> getRecentSongs() {
        // Returns at most four songs, newest timestamp first. Rows with a timestamp of 0 or below
        // are left out, so a song inserted with timestamp 0 appears here only after
        // updateFetchedSong sets a positive one.
        final String _sql = "SELECT * FROM Song WHERE timestamp > 0 ORDER BY timestamp DESC LIMIT 4";
        // No arguments are bound. The limit and filter are fixed in the SQL.
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        // The list refreshes on any Song write, including updateFetchedSong raising a song's
        // timestamp to the top.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Song"}, false, new Callable<List<Song>>() {
            @Override
            public List<Song> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "lyrics");
                    final int _cursorIndexOfStars = CursorUtil.getColumnIndexOrThrow(_cursor, "stars");
                    final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
                    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
                    final int _cursorIndexOfHidetabs = CursorUtil.getColumnIndexOrThrow(_cursor, "hidetabs");
                    final int _cursorIndexOfImgSm = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSm");
                    final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
                    final int _cursorIndexOfTonality = CursorUtil.getColumnIndexOrThrow(_cursor, "tonality");
                    // Rows arrive newest first from ORDER BY timestamp DESC. Appending them in
                    // cursor order keeps that order in the list.
                    final List<Song> _result = new ArrayList<Song>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Song _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpImg;
                        _tmpImg = _cursor.getString(_cursorIndexOfImg);
                        final String _tmpLyrics;
                        _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                        final int _tmpStars;
                        _tmpStars = _cursor.getInt(_cursorIndexOfStars);
                        final int _tmpSpeed;
                        _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
                        final boolean _tmpFavorite;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
                        _tmpFavorite = _tmp != 0;
                        final String _tmpVersion;
                        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                        final long _tmpTimestamp;
                        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                        final int _tmpPopularity;
                        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                        final boolean _tmpHidetabs;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHidetabs);
                        _tmpHidetabs = _tmp_1 != 0;
                        final String _tmpImgSm;
                        _tmpImgSm = _cursor.getString(_cursorIndexOfImgSm);
                        final int _tmpArtistId;
                        _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
                        final String _tmpTonality;
                        _tmpTonality = _cursor.getString(_cursorIndexOfTonality);
                        _item = new Song(_tmpId,_tmpName,_tmpLyrics,_tmpStars,_tmpAuthor,_tmpSpeed,_tmpFavorite,_tmpVersion,_tmpTimestamp,_tmpPopularity,_tmpHidetabs,_tmpImgSm,_tmpArtistId,_tmpImg,_tmpTonality);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public LiveData<SongSearchResult> getPopularSearchResult() {
        // The query allows up to four rows. The query has no ORDER BY, so which popular row comes
        // first is not fixed by the SQL.
        final String _sql = "SELECT * FROM SongSearchResult WHERE popular = 1  LIMIT 4";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches SongSearchResult, so inserting a result with popular true refreshes this value.
        return __db.getInvalidationTracker().createLiveData(new String[]{"SongSearchResult"}, false, new Callable<SongSearchResult>() {
            @Override
            public SongSearchResult call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false);
                try {
                    final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
                    final int _cursorIndexOfPopular = CursorUtil.getColumnIndexOrThrow(_cursor, "popular");
                    final int _cursorIndexOfSongIds = CursorUtil.getColumnIndexOrThrow(_cursor, "songIds");
                    final int _cursorIndexOfAuthorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "authorIds");
                    final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
                    final int _cursorIndexOfNext = CursorUtil.getColumnIndexOrThrow(_cursor, "next");
                    final SongSearchResult _result;
                    // Only the first popular row is mapped.
                    if(_cursor.moveToFirst()) {
                        final String _tmpQuery;
                        _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
                        final boolean _tmpPopular;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPopular);
                        _tmpPopular = _tmp != 0;
                        final List<Integer> _tmpSongIds;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfSongIds);
                        // The song and author id lists are rebuilt from their stored strings
                        // through IdListConverter.splitIds.
                        _tmpSongIds = IdListConverter.splitIds(_tmp_1);
                        final List<Integer> _tmpAuthorIds;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfAuthorIds);
                        _tmpAuthorIds = IdListConverter.splitIds(_tmp_2);
                        final int _tmpTotalCount;
                        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
                        final Integer _tmpNext;
                        // A NULL next stays null instead of the 0 that getInt would give.
                        if (_cursor.isNull(_cursorIndexOfNext)) {
                            _tmpNext = null;
                        } else {
                            _tmpNext = _cursor.getInt(_cursorIndexOfNext);
                        }
                        _result = new SongSearchResult(_tmpQuery,_tmpPopular,_tmpSongIds,_tmpAuthorIds,_tmpTotalCount,_tmpNext);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }

    @Override
    public LiveData<Author> getAuthor(final int id) {
        final String _sql = "SELECT * FROM Author WHERE id = ?";
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Only the Author table is watched, so writes to Song or SearchItem do not refresh it.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Author"}, false, new Callable<Author>() {
            @Override
            public Author call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _stmt, false);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
                    final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artistId");
                    final int _cursorIndexOfImgBg = CursorUtil.getColumnIndexOrThrow(_cursor, "imgBg");
                    final int _cursorIndexOfImgMd = CursorUtil.getColumnIndexOrThrow(_cursor, "imgMd");
                    final int _cursorIndexOfImgSm = CursorUtil.getColumnIndexOrThrow(_cursor, "imgSm");
                    final int _cursorIndexOfPopularity = CursorUtil.getColumnIndexOrThrow(_cursor, "popularity");
                    final int _cursorIndexOfSpotifyId = CursorUtil.getColumnIndexOrThrow(_cursor, "spotifyId");
                    final Author _result;
                    // Only the first row is mapped. No row gives null.
                    if(_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpAuthor;
                        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
                        final int _tmpArtistId;
                        _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
                        final String _tmpImgBg;
                        _tmpImgBg = _cursor.getString(_cursorIndexOfImgBg);
                        final String _tmpImgMd;
                        _tmpImgMd = _cursor.getString(_cursorIndexOfImgMd);
                        final String _tmpImgSm;
                        _tmpImgSm = _cursor.getString(_cursorIndexOfImgSm);
                        final int _tmpPopularity;
                        _tmpPopularity = _cursor.getInt(_cursorIndexOfPopularity);
                        final String _tmpSpotifyId;
                        _tmpSpotifyId = _cursor.getString(_cursorIndexOfSpotifyId);
                        // The Author constructor takes eight values in its own order: id,
                        // artistId, author, imgBg, imgMd, imgSm, popularity, spotifyId. It takes
                        // neither name nor img.
                        _result = new Author(_tmpId,_tmpArtistId,_tmpAuthor,_tmpImgBg,_tmpImgMd,_tmpImgSm,_tmpPopularity,_tmpSpotifyId);
                        // name and img are not constructor arguments, so they are assigned to the
                        // fields after construction. Dropping these two lines would leave both
                        // unset on every Author read here.
                        _result.name = _cursor.getString(_cursorIndexOfName);
                        _result.img = _cursor.getString(_cursorIndexOfImg);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _stmt.release();
            }
        });
    }
}
