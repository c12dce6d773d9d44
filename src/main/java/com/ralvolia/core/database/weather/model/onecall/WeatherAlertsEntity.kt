/*
 * Defines the Room table row for a weather alert tied to a location. The seen flag defaults to
 * false both in Kotlin and in the table schema.
 */
package com.ralvolia.core.database.weather.model.onecall

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is the id and locationId pair, so the same alert id can be stored once for each
 * location.
 */
@Entity(
    tableName = "weather_alerts",
    primaryKeys = ["id", "locationId"]
)
data class WeatherAlertsEntity(
    @ColumnInfo(defaultValue = "")
    val id: String,
    val locationId: String,
    val start: Long,
    val end: Long,
    @ColumnInfo(defaultValue = "")
    val event: String,
    @ColumnInfo(defaultValue = "")
    val sender: String,
    @ColumnInfo(defaultValue = "")
    val senderName: String,
    @ColumnInfo(defaultValue = "")
    val headline: String,
    @ColumnInfo(defaultValue = "")
    val description: String,
    @ColumnInfo(defaultValue = "")
    val instruction: String,
    @ColumnInfo(defaultValue = "")
    val severity: String,
    @ColumnInfo(defaultValue = "")
    val urgency: String,
    val tags: List<String>,
    @ColumnInfo(defaultValue = "false")
    val seen: Boolean = false
)
