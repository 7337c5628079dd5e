package app.rallenia.db;

import androidx.room.RoomDatabase;

/**
 * Room database for the tables built in RalleniaDb_Impl; callers reach them through SongDao.
 */
public abstract class RalleniaDb extends RoomDatabase {
    public abstract SongDao getSongDao();
}
