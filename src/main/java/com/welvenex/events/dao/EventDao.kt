/*
 * Reads and deletes rows of the events table, optionally filtered by eventName, and adds a bulk
 * insert to the inherited single-row operations; Room re-emits the query streams whenever the
 * table changes.
 */
package com.welvenex.events.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.welvenex.events.entities.DbEventModel
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface EventDao : BaseDao<DbEventModel> {
    /**
     * The created column is compared as text, so newest-first order depends on how those strings
     * sort.
     */
    @Query("select * from events order by created desc")
    fun getEvents(): Observable<List<DbEventModel>>

    @Query("select * from events where eventName=:type")
    fun getEventsByType(type: String): Observable<List<DbEventModel>>

    @Query("select * from events where eventName in(:types)")
    fun getEventsByTypes(types: List<String>): Observable<List<DbEventModel>>

    /**
     * This uses Room's default abort strategy, not replace, so a repeated created key fails the
     * call; it emits the new row IDs.
     */
    @Insert
    fun insertAll(dbEventModels: List<DbEventModel>): Single<List<Long>>

    @Query("delete from events")
    fun deleteAllEvents(): Single<Int>

    @Query("delete from events where eventName in(:types)")
    fun deleteAllByType(types: List<String>): Single<Int>
}
