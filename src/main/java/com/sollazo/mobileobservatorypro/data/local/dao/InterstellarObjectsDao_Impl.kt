/*
 * Implements InterstellarObjectsDao on the InterstellarObjects table. Each method sends its SQL,
 * its bind values, ORBIT_COLUMNS and the row mapper to queryRows or countRows, and the ID lookup
 * keeps the first row or null.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.InterstellarObjectEntity

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class InterstellarObjectsDao_Impl(
  private val __db: RoomDatabase,
) : InterstellarObjectsDao {
  private val row = orbitRow(::InterstellarObjectEntity)

  public override suspend fun getAllInterstellarObjects(): List<InterstellarObjectEntity> =
      queryRows(__db, "SELECT * FROM InterstellarObjects", emptyList(), ORBIT_COLUMNS, row)

  public override suspend fun getInterstellarObjectById(id: String): InterstellarObjectEntity? =
      queryRows(__db, "SELECT * FROM InterstellarObjects WHERE ID = ?", listOf(id), ORBIT_COLUMNS, row).firstOrNull()

  public override suspend fun getInterstellarObjectsCount(): Int = countRows(__db, "InterstellarObjects")

  /**
   * Four copies of searchString fill two prefix tests and two ranking tests, and limit fills the
   * last placeholder. An exact Name sorts first, then names starting with the text, then matches
   * on ID alone.
   */
  public override suspend fun searchInterstellarObjects(searchString: String, limit: Int):
      List<InterstellarObjectEntity> =
      queryRows(__db, "SELECT * FROM InterstellarObjects WHERE ID LIKE ? || '%' OR Name LIKE ? || '%' ORDER BY Name = ? DESC, Name LIKE ? || '%' DESC LIMIT ?",
          List(4) { searchString } + limit, ORBIT_COLUMNS, row)

  public companion object
}
