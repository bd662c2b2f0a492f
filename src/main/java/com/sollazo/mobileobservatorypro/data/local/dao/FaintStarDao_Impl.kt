package com.sollazo.mobileobservatorypro.data.local.dao

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarEntity
import com.sollazo.mobileobservatorypro.data.local.entity.FaintStarTapCandidate
import com.sollazo.mobileobservatorypro.data.local.entity.IcoSphereReferenceEntity
import unnamed.DatabaseQueryFunction
import unnamed.DatabaseTask
import unnamed.EventsMiscDispatchLambda
import unnamed.FaintStarQuery
import unnamed.FaintStarQuery2
import unnamed.FaintStarQuery3
import unnamed.FaintStarQueryLambda
import unnamed.FloatBufferFiller
import unnamed.UiHelpers

/**
 * Room implementation of FaintStarDao; every query runs read-only, outside a transaction.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class FaintStarDao_Impl(
  __db: RoomDatabase,
) : FaintStarDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public override suspend fun getAllIcoSphereReferences(): List<IcoSphereReferenceEntity> {
    return performSuspending(__db, true, false, EventsMiscDispatchLambda(27))
  }

  public override suspend fun getStarById(id: Int): FaintStarEntity? {
    return performSuspending(__db, true, false, DatabaseQueryFunction(id, 4))
  }

  /**
   * performBlocking holds the calling thread until the row has been read.
   */
  public override fun getStarByIdSync(id: Int): FaintStarEntity? {
    return performBlocking(__db, true, false, DatabaseQueryFunction(id, 5))
  }

  public override suspend fun getStarCount(): Int {
    return performSuspending(__db, true, false, EventsMiscDispatchLambda(26))
  }

  public override suspend fun getStarEntitiesInIcoCells(
    icoIndices: List<Int>,
    magMin: Float,
    magMax: Float,
    limit: Int,
  ): List<FaintStarEntity> {
    // The SQL is built per call because the placeholder count follows icoIndices.size; the text
    // must stay equivalent to the interface query.
    val _stringBuilder: StringBuilder =
        FloatBufferFiller.newStringBuilder("SELECT * FROM stars\n        WHERE IcoIndex IN (")
    val _inputSize: Int = icoIndices.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("\n")
    _stringBuilder.append("        AND Vmag >= ")
    // Bind order follows the placeholders: each index, then magMin, magMax and limit. Example: 3
    // indices give "IN (?,?,?)" and six parameters in all.
    FloatBufferFiller.appendStrings(_stringBuilder, "?", "\n", "        AND Vmag <= ", "?")
    val _sql: String =
        UiHelpers.appendAndBuild(_stringBuilder, "\n", "        ORDER BY Vmag LIMIT ", "?")
    return performSuspending(__db, true, false, FaintStarQuery(_sql, icoIndices, _inputSize,
        magMin, magMax, limit))
  }

  public override suspend fun getStarsInCoordinateRange(
    raMin: Float,
    raMax: Float,
    decMin: Float,
    decMax: Float,
    magLimit: Float,
  ): List<FaintStarTapCandidate> {
    return performSuspending(__db, true, false, FaintStarQuery3(decMin, decMax, raMin,
        raMax, magLimit))
  }

  /**
   * Built per call the same way; 2 indices yield "... IN (?,?) AND Vmag <= ?" with three
   * parameters.
   */
  public override suspend fun getStarsInIcoCells(icoIndices: List<Int>, magLimit: Float):
      List<FaintStarTapCandidate> {
    val _stringBuilder: StringBuilder =
        FloatBufferFiller.newStringBuilder("SELECT ID, RA, Dec, Vmag FROM stars WHERE IcoIndex IN (")
    val _inputSize: Int = icoIndices.size
    appendPlaceholders(_stringBuilder, _inputSize)
    val _sql: String = _stringBuilder.append(") AND Vmag <= ").append("?").toString()
    return performSuspending(__db, true, false, FaintStarQuery2(_sql, icoIndices, _inputSize,
        magLimit))
  }

  public override suspend fun searchByCatalogId(searchInt: Int, limit: Int):
      List<FaintStarEntity> {
    return performSuspending(__db, true, false, FaintStarQueryLambda(searchInt, limit, 0))
  }

  public override suspend fun searchByName(pattern: String, limit: Int): List<FaintStarEntity> {
    return performSuspending(__db, true, false, DatabaseTask(pattern, limit, 1))
  }

  public companion object
}
