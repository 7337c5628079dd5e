package app.rallenia.di;

import android.app.Application;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.rallenia.api.Api;
import app.rallenia.db.RalleniaDb;
import app.rallenia.db.SongDao;
import app.rallenia.util.ResponseAdapterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class AppModule {

    /**
     * Adds the tonality column to Song when opening a version 4 database. Without a registered
     * path from 4 to 5, Room refuses to open existing version 4 files.
     */
    static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE Song " + " ADD COLUMN tonality TEXT");
        }
    };

    /**
     * Each call builds a new client and Retrofit instance. DaggerAppComponent wraps this in
     * DoubleCheck, so it runs once per component. The system property rallenia.api.url, when
     * set, replaces the server address.
     */
    Api provideApi() {
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();

        return new Retrofit.Builder()
                .baseUrl(System.getProperty("rallenia.api.url", "https://songbook.example/api/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ResponseAdapterFactory())
                .build()
                .create(Api.class);
    }

    /**
     * The database file is rallenia.db. The only migration registered is the one from 4 to 5.
     */
    RalleniaDb provideDatabase(final Application app) {
        return Room.databaseBuilder(app, RalleniaDb.class, "rallenia.db")
                .addMigrations(MIGRATION_4_5)
                .build();
    }

    SongDao provideDao(final RalleniaDb db) {
        return db.getSongDao();
    }
}
