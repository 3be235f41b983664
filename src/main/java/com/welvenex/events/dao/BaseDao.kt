/*
 * Room base DAO that gives each entity reactive insert, update and delete; the work runs when the
 * returned stream is subscribed.
 */
package com.welvenex.events.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Base DAO for all Events entities
 */
@Dao
interface BaseDao<in T> {
    /**
     * A row whose primary key already exists is replaced instead of causing a conflict error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg obj: T): Completable

    /**
     * Matches the row by primary key and emits how many rows changed.
     */
    @Update
    fun update(obj: T): Single<Int>

    @Delete
    fun delete(obj: T): Single<Int>
}
