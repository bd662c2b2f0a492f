/*
 * Maps one saved location to a row of locations; the default id of 0 lets Room generate the key on
 * insert, and timeZone is stored in the time_zone column.
 */
package com.sollazo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "locations")
public data class LocationEntity(
  @PrimaryKey(autoGenerate = true)
  public val id: Long = 0L,
  public val latitude: Double,
  public val longitude: Double,
  public val altitude: Double = 0.0,
  public val name: String? = null,
  public val city: String? = null,
  public val country: String? = null,
  @ColumnInfo(name = "time_zone")
  public val timeZone: String? = null,
)
