/*
 * Room generates the implementation of this abstract class and of each DAO getter. appDb opens it
 * once through create, and every table the DAOs query comes from the entities listed here.
 */
package com.obtano.god.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obtano.god.data.dao.BookChapterDao
import com.obtano.god.data.dao.BookDao
import com.obtano.god.data.dao.BookSourceDao
import com.obtano.god.data.dao.BookmarkDao
import com.obtano.god.data.dao.CacheDao
import com.obtano.god.data.dao.ReadRecordDao
import com.obtano.god.data.dao.SearchBookDao
import com.obtano.god.data.dao.UserDao
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource
import com.obtano.god.data.entities.Bookmark
import com.obtano.god.data.entities.Cache
import com.obtano.god.data.entities.ReadRecord
import com.obtano.god.data.entities.SearchBook
import com.obtano.god.data.entities.User

/**
 * Version 1 with no migrations and no exported schema. Changing any entity needs a version bump
 * and a migration, or Room fails when it opens the existing database file.
 */
@Database(
    entities = [Book::class, BookChapter::class, BookSource::class, Bookmark::class, SearchBook::class,
        Cache::class, User::class, ReadRecord::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract val bookDao: BookDao
    abstract val bookChapterDao: BookChapterDao
    abstract val bookSourceDao: BookSourceDao
    abstract val bookmarkDao: BookmarkDao
    abstract val searchBookDao: SearchBookDao
    abstract val cacheDao: CacheDao
    abstract val userDao: UserDao
    abstract val readRecordDao: ReadRecordDao

    companion object {
        /**
         * The file name on the device; renaming it makes Room open a new, empty database.
         */
        const val DATABASE_NAME = "god.db"

        /** The app calls the DAOs on the main thread in places, so that is allowed. */
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .allowMainThreadQueries()
                .build()
    }
}
