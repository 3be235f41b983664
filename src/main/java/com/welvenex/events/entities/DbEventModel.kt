/*
 * Room row for one stored event, keyed by its created string, so two events with the same created
 * value share one row.
 */
package com.welvenex.events.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "events")
data class DbEventModel(
        @PrimaryKey
        val created: String,
        val myWelveNexNumber: String,
        val eventName: String,
        val rawEventData: String
)
