/*
 * Defines the Room database that holds event rows and hands out one shared instance of it. The
 * instance is created lazily through double-checked locking.
 */
package com.welvenex.events

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.welvenex.events.dao.EventDao
import com.welvenex.events.entities.DbEventModel

@Database(entities = [DbEventModel::class], version = 1, exportSchema = false)
abstract class EventsDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao

    companion object {
        /**
         * Volatile makes a newly built instance visible to other threads before they take the
         * lock.
         */
        @Volatile private var instance: EventsDatabase? = null

        fun getEventsDatabase(context: Context): EventsDatabase {
            if (instance == null) {
                synchronized(EventsDatabase::class) {
                    // The check is repeated inside the lock, so two threads that both saw null
                    // still build only one database.
                    if (instance == null) instance = Room.databaseBuilder(
                        context.applicationContext,
                        EventsDatabase::class.java,
                        "eventsDb"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }

            return instance!!
        }
    }
}
