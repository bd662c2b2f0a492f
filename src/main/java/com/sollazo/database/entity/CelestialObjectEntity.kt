/*
 * Maps one celestial object to a row of celestial_objects, keyed by a string id the caller
 * supplies rather than one that is generated; rightAscension and declination are stored in columns
 * named ra and dec.
 */
package com.sollazo.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "celestial_objects")
public data class CelestialObjectEntity(
  @PrimaryKey
  public val id: String,
  public val name: String,
  public val type: String,
  @ColumnInfo(name = "ra")
  public val rightAscension: Double,
  @ColumnInfo(name = "dec")
  public val declination: Double,
  public val epoch: Double = 2000.0,
  public val magnitude: Double? = null,
  public val description: String? = null,
  public val constellation: String? = null,
)
