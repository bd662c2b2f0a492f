/*
 * Implements CometDao's abstract queries on the Comets table. Each method passes its SQL, its bind
 * values in placeholder order, COMET_COLUMNS and cometRow to queryRows. The ID and designation
 * lookups keep the first row or null, and the count uses countRows.
 */
package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import com.sollazo.mobileobservatorypro.data.local.entity.CometEntity

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class CometDao_Impl(
  private val __db: RoomDatabase,
) : CometDao {
  public override suspend fun getAllComets(): List<CometEntity> =
      queryRows(__db, "SELECT * FROM Comets", emptyList(), COMET_COLUMNS, cometRow)

  public override suspend fun getBrightComets(brighterThanMag: Float): List<CometEntity> =
      queryRows(__db, "SELECT * FROM Comets WHERE magAbs <= ? ORDER BY magAbs ASC", listOf(brighterThanMag), COMET_COLUMNS, cometRow)

  public override suspend fun getCometByDesignation(designation: String): CometEntity? =
      queryRows(__db, "SELECT * FROM Comets WHERE Designation = ? COLLATE NOCASE", listOf(designation), COMET_COLUMNS, cometRow).firstOrNull()

  public override suspend fun getCometById(id: String): CometEntity? =
      queryRows(__db, "SELECT * FROM Comets WHERE ID = ?", listOf(id), COMET_COLUMNS, cometRow).firstOrNull()

  public override suspend fun getCometCount(): Int = countRows(__db, "Comets")

  /**
   * Six copies of searchString fill the four match placeholders and the two ranking placeholders,
   * and limit fills the last one. A name such as "1P/Halley" matches "Halley" through the '%/'
   * pattern. An exact name sorts first, then names that start with the text.
   */
  public override suspend fun searchComets(searchString: String, limit: Int): List<CometEntity> =
      queryRows(__db, "SELECT * FROM Comets WHERE ID LIKE ? || '%' OR NAME LIKE ? || '%' OR NAME LIKE '%/' || ? || '%' OR Designation LIKE ? || '%' ORDER BY Name = ? DESC, Name LIKE ? || '%' DESC LIMIT ?",
          List(6) { searchString } + limit, COMET_COLUMNS, cometRow)

  public companion object
}
