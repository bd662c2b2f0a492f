/*
 * Implements MeteorShowerDao on the MeteorShowers table. Every method hands its SQL, its bind
 * values, METEOR_SHOWER_COLUMNS and meteorShowerRow to queryRows or countRows, and the ID lookup
 * keeps the first row or null.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.MeteorShowerEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class MeteorShowerDao_Impl(
  private val __db: RoomDatabase,
) : MeteorShowerDao {
  public override suspend fun getAllMeteorShowers(): List<MeteorShowerEntity> =
      queryRows(__db, "SELECT * FROM MeteorShowers", emptyList(), METEOR_SHOWER_COLUMNS, meteorShowerRow)

  public override suspend fun getMeteorShowerById(id: Int): MeteorShowerEntity? =
      queryRows(__db, "SELECT * FROM MeteorShowers WHERE ID = ?", listOf(id), METEOR_SHOWER_COLUMNS, meteorShowerRow).firstOrNull()

  public override suspend fun getMeteorShowerCount(): Int = countRows(__db, "MeteorShowers")

  /**
   * Keeps rows whose DEC is strictly above minDec, so a shower at exactly minDec is left out; the
   * statement sets no order.
   */
  public override suspend fun getMeteorShowersForNorthernLatitude(minDec: Float):
      List<MeteorShowerEntity> =
      queryRows(__db, "SELECT * FROM MeteorShowers WHERE DEC > ?", listOf(minDec), METEOR_SHOWER_COLUMNS, meteorShowerRow)

  /**
   * Mirrors the northern query: it keeps DEC strictly below maxDec and sets no order.
   */
  public override suspend fun getMeteorShowersForSouthernLatitude(maxDec: Float):
      List<MeteorShowerEntity> =
      queryRows(__db, "SELECT * FROM MeteorShowers WHERE DEC < ?", listOf(maxDec), METEOR_SHOWER_COLUMNS, meteorShowerRow)

  /**
   * The text is a prefix test on each of the five language name columns, and a match in any one of
   * them is enough. Results sort by Name_en, with no row limit.
   */
  public override suspend fun searchMeteorShowers(searchString: String): List<MeteorShowerEntity> =
      queryRows(__db, "SELECT * FROM MeteorShowers WHERE Name_en LIKE ? || '%' OR Name_de LIKE ? || '%' OR Name_es LIKE ? || '%' OR Name_fr LIKE ? || '%' OR Name_it LIKE ? || '%' ORDER BY Name_en",
          List(5) { searchString }, METEOR_SHOWER_COLUMNS, meteorShowerRow)

  public companion object
}
